/*
 * Tracks the chosen server location as a ServerVO. It restores the choice from shared storage and
 * falls back to an auto entry built from string resources. getGeoList fetches the server list over
 * HTTP on a background thread, puts the auto entry first, and re-saves the entry whose id matches
 * the current choice. When nothing matches, it reverts to the auto entry. getServerProfile
 * requests the profile for the current id and turns failures into ServerException;
 * getServerProfileAsync runs it off the main thread and posts the outcome back.
 */
package com.renlato.vpn.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.base.vpn.R;
import com.renlato.vpn.Constants;
import com.renlato.vpn.http.HttpHelper;
import com.renlato.vpn.model.RespondsResult;
import com.renlato.vpn.model.ServerProfileVO;
import com.renlato.vpn.model.ServerVO;
import com.renlato.vpn.utils.Log;
import com.renlato.vpn.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoService {
    private static final String TAG = GeoService.class.getSimpleName();

    private Context mContext;

    private ServerVO mCurrentGeo;

    private static GeoService INSTANCE;
    private static final Object mLock = new Object();

    public static GeoService getInstance(Context cxt){
        if (INSTANCE == null) {
            synchronized (mLock) {
                if (INSTANCE == null) {
                    INSTANCE = new GeoService(cxt);
                }
            }
        }
        INSTANCE.mContext = cxt;
        return INSTANCE;
    }

    private GeoService(Context cxt){
        this.mContext = cxt;
        load();
    }

    private void load(){
        // When the saved text does not parse into a ServerVO, the auto entry takes its place, so
        // mCurrentGeo is never null after load.
        mCurrentGeo = ServerVO.parse(ShareUtils.getStringValue(mContext, Constants.CURRENT_LAC_KEY, ""));
        if(mCurrentGeo == null){
            mCurrentGeo = buildAutoSelectBean();
        }
    }

    public ServerVO getCurrentGeo(){
        return mCurrentGeo;
    }

    public void setCurrentGeo(ServerVO geo){
        this.mCurrentGeo = geo;
        // Saves at once so the choice survives restart; geo must be non-null because toJSONString
        // is called on it.
        ShareUtils.setStringValue(mContext, Constants.CURRENT_LAC_KEY, mCurrentGeo.toJSONString());
    }

    private ServerVO buildAutoSelectBean(){
        // The auto entry has id 0, which the id <= 0 fallback in getGeoList treats as "no specific
        // server".
        return new ServerVO(0,"", mContext.getResources().getString(R.string.geo_auto_title),
                mContext.getResources().getString(R.string.geo_auto_caption), 0, false);
    }

    public void getGeoList(LoadCallback<ServerVO> callback){
        final Handler handler = new Handler(Looper.getMainLooper());

        new Thread(() -> {
            handler.post(() -> {
                callback.onLoadStart();
            });

            List<ServerVO> geoList = getGeoList();

            handler.post(() -> {
                callback.onLoadCompleted(geoList);
            });
        }).start();
    }

    private List<ServerVO> getGeoList(){
        List<ServerVO> geoList = new ArrayList<>();
        // The auto entry always sits at index 0, which the fallback below relies on.
        geoList.add(buildAutoSelectBean());

        String geo = HttpHelper.requestGeoList(mContext);
        RespondsResult<JSONArray> resp = RespondsResult.parseJSONArray(geo);
        // On a failed or unparsable response, only the auto entry is returned and the current
        // choice is left untouched.
        if(null != resp && resp.isSuccess() && null != resp.getResult()){
            JSONArray geoArray = resp.getResult();
            boolean hasCurrentGeo = false;
            try {
                for (int i = 0; i < geoArray.length(); i++) {
                    ServerVO areaBean = ServerVO.parse(geoArray.getJSONObject(i));

                    // A match by id replaces the stored choice with the server's fresh data and
                    // saves it.
                    if(mCurrentGeo.getId() == areaBean.getId()){
                        hasCurrentGeo = true;
                        areaBean.setChecked(true);
                        setCurrentGeo(areaBean);
                    }

                    geoList.add(areaBean);
                }

                if(!hasCurrentGeo){
                    // Marks the old choice as gone so the fallback below selects auto. Example:
                    // saved id 7 and a list of ids 3 and 5 gives id -1, so auto is checked and
                    // saved.
                    mCurrentGeo.setId(-1);
                }
            } catch (JSONException e) {
                Log.e(TAG, e);
            }

            // fall back to the auto-select entry
            if(mCurrentGeo.getId() <= 0){
                geoList.get(0).setChecked(true);
                setCurrentGeo(geoList.get(0));
            }
        }

        return geoList;
    }

    public ServerProfileVO getServerProfile() throws ServerException{
        // The auto entry's id 0 is sent as is.
        String profile = HttpHelper.requestServerProfile(mContext, mCurrentGeo.getId());
        RespondsResult<JSONObject> resp = RespondsResult.parseJSONObject(profile);
        // A response that cannot be parsed at all is reported as unreachable.
        if(null == resp){
            throw new ServerException(mContext.getString(R.string.err_unreachable));
        } else if(resp.isSuccess() && null != resp.getResult()){
            ServerProfileVO serverProfile = ServerProfileVO.parse(resp.getResult());
            if(null != serverProfile){
                return serverProfile;
            }
        }

        // Reached when the reply signals failure, has no result, or the profile did not parse. The
        // server's message is used when it is non-empty; otherwise the generic unreachable text is
        // used.
        throw new ServerException(TextUtils.isEmpty(resp.getMessage())
                ? mContext.getString(R.string.err_unreachable) : resp.getMessage());
    }

    /**
     * Exactly one of loaded or error is posted, and it runs on the main thread.
     */
    public void getServerProfileAsync(Callback callback){
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try{
                ServerProfileVO profile = getServerProfile();
                handler.post(() -> callback.loaded(profile));
            }catch(ServerException e){
                Log.e(TAG, e);
                handler.post(() -> callback.error(e.getMessage()));
            }
        }).start();
    }

    public interface Callback{
        void loaded(ServerProfileVO profile);
        void error(String msg);
    }

    /**
     * A checked exception whose message is passed unchanged to Callback.error by
     * getServerProfileAsync.
     */
    public static class ServerException extends Exception{
        public ServerException(String msg){
            super(msg);
        }
    }

}
