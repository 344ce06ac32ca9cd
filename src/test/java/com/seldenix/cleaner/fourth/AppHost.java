/*
 * Plays the system's part of one Android task for Robolectric tests. It keeps a stack of
 * ActivityControllers in start order, and current is always the top one's activity. Tests call
 * launch or toMain once and then advance time with run, runUntil or runUntilShown. Each step idles
 * the main looper in 50 ms slices and calls follow, which turns queued activity starts into
 * start() calls and pops finished screens. Starts aimed at other packages are collected in others.
 * find, tap and describe walk the visible views of the front screen and of the latest showing
 * dialog.
 */
package com.seldenix.cleaner.fourth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlato.vpn.logic.VpnStateService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The host's part of a phone, for tests and the start command: launches the manifest's launcher
 * activity in Robolectric, runs the main looper with the clock, and brings up each activity that
 * the screen in front starts, as the system would.
 */
public final class AppHost {
    /**
     * The one Robolectric application of the test; its shadow holds the queues of activity and
     * service starts that the app under test fills.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start, follow and recreate to the top controller's activity; tests read and tap on
     * it.
     */
    public Activity current;
    /**
     * First is the launcher's screen and last is the front; every entry has been set up at least
     * once.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents the app started for other apps (e.g. a file viewer), in order; follow() keeps them here. */
    public final java.util.List<Intent> others = new java.util.ArrayList<>();
    /** The VPN engine (stand-in) that the app's screens bind to. */
    public VpnStateService vpn;

    /** Starts the activity that the launcher starts for this package. */
    public static AppHost launch() {
        AppHost host = new AppHost();
        // Robolectric's bindService creates no service: the host hands the VPN engine's binder on.
        host.vpn = Robolectric.setupService(VpnStateService.class);
        // Any bindService the app makes to this component now connects to the binder of host.vpn,
        // the same instance tests can read.
        shadowOf(host.app).setComponentNameAndServiceForBindService(
                new ComponentName(host.app, VpnStateService.class), host.vpn.onBind(null));
        // Goes through the manifest's launcher intent, so whatever activity the manifest marks as
        // launcher is started.
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        return host;
    }

    /** A new user's start: launch, agree to the privacy dialog, allow storage, up to the main screen. */
    public static AppHost toMain() {
        AppHost host = launch();
        // Waits on visible text rather than a fixed time, and needs the stub server already
        // started.
        host.runUntilShown("Agree", 30000);          // the dialog comes once the config call ends
        host.clickInDialog(R.id.agree);
        // Needs the front screen to have requested permissions; with no request,
        // getLastRequestedPermission gives nothing to read and this throws.
        host.allowPermissions();
        host.runUntil(com.seldenix.cleaner.fourth.index.MainActivity.class, 10000);
        return host;
    }

    /**
     * Brings up the activity the intent names, as a task would. The screen below is paused before
     * the new one appears and stopped after it, and it is destroyed and dropped if it was
     * finishing. Returns the new front activity.
     */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = stack.peekLast();
            if (below != null) {
                below.pause();
            }
            // A singleTask screen already on the stack is reused: every screen above it is
            // finished and popped, and it gets onNewIntent instead of a second instance.
            if (singleTaskIn(type, intent)) {                // its instance comes to the front
                // Terminates because singleTaskIn has just confirmed an instance of type is on the
                // stack.
                while (!type.isInstance(stack.peekLast().get())) {
                    ActivityController<? extends Activity> above = stack.removeLast();
                    above.get().finish();
                    // The paused screen below is not destroyed here; the common tail stops it
                    // first and then destroys it, since it is now finishing.
                    if (above != below) {
                        above.destroy();
                    }
                }
                ActivityController<? extends Activity> task = stack.peekLast();
                // If the reused screen was itself the front, it was only paused, so it is just
                // resumed. Clearing below keeps the tail from stopping it.
                if (task == below) {
                    task.newIntent(intent).resume();
                    below = null;
                } else {
                    // Otherwise it had been stopped under other screens, so it goes through
                    // restart before resume.
                    task.newIntent(intent).restart().resume();
                }
            } else {
                // setup runs create, start, post-create, resume and makes the window visible in
                // one call.
                stack.addLast(Robolectric.buildActivity(type, intent).setup());
            }
            current = stack.peekLast().get();
            if (below != null) {
                below.stop();
                // A screen that called finish() while starting the next one leaves the stack here
                // instead of in follow.
                if (below.get().isFinishing()) {
                    below.destroy();
                    stack.remove(below);
                }
            }
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the manifest gives the activity launchMode singleTask and an instance is open. */
    private boolean singleTaskIn(Class<? extends Activity> type, Intent intent) {
        try {
            // Reads launchMode from the manifest; an activity the package manager does not know
            // counts as not singleTask.
            return app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                    && stack.stream().anyMatch(c -> type.isInstance(c.get()));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Lets the app run for about ms milliseconds of clock time, following started activities. */
    public void run(long ms) {
        // Each pass advances the looper clock by 50 ms, so run(100) makes two passes and run(0)
        // none. A remainder rounds up: run(120) makes three passes, 150 ms.
        for (long t = 0; t < ms; t += 50) {
            try {
                // The looper clock is simulated, so background threads get real time only from
                // this short sleep.
                Thread.sleep(5);                     // lets worker threads (network) move on
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Runs every main-thread task due within the next 50 ms, postDelayed timers included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** Runs until an activity of the given type is in front, at most maxMs of clock time. */
    public <T extends Activity> T runUntil(Class<T> type, long maxMs) {
        // Polls in 100 ms steps and stops early once type is in front; maxMs 0 only checks the
        // present state.
        for (long t = 0; t < maxMs && !type.isInstance(current); t += 100) {
            run(100);
        }
        if (!type.isInstance(current)) {
            // describe() lists the front screen's texts, so a failed wait shows where the app
            // stopped.
            throw new AssertionError("expected " + type.getSimpleName() + ", in front: " + describe());
        }
        return type.cast(current);
    }

    /** Brings up the next activity that the app started, or the one below a finished one. */
    public void follow() {
        // Taking an intent removes it, so each start is followed once; starts made while one is
        // being started are caught by the same loop.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            // Only explicit intents for this package become activities; implicit ones and other
            // apps' screens are kept in others.
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                start(next);
            } else {
                others.add(next);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        // Finished screens are then popped one at a time while more than one remains, so the
        // bottom screen is never popped even when finishing.
        while (current != null && current.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> finished = stack.removeLast();
            finished.pause();
            // The screen below was stopped, so it restarts and resumes before the finished one is
            // stopped and destroyed.
            stack.peekLast().restart().resume();
            finished.stop().destroy();
            current = stack.peekLast().get();
        }
    }

    /** The screen in front is created again, as on turning the phone; returns the new instance. */
    public Activity recreate() {
        // The same controller stays on the stack; recreate swaps in a new activity instance built
        // from the saved state.
        current = stack.peekLast().recreate().get();
        run(100);
        return current;
    }

    /** The user presses back. */
    public void back() {
        // Calls the handler directly; whatever it starts or finishes is taken up by the run that
        // follows.
        current.onBackPressed();
        run(100);
    }

    /** The user leaves the app (the screen in front stops, none is left started) and comes back to it; nothing run yet. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> top = stack.peekLast();
        // No other screen is started while top is stopped, so for 100 ms the app has nothing in
        // the foreground.
        top.pause().stop();
        run(100);
        // Not followed: activities started on return stay queued for the test to inspect before
        // its next run.
        top.restart().resume();
    }

    /** Presses the view with this id in the dialog in front (e.g. the privacy dialog's agree). */
    public void clickInDialog(int id) {
        // Takes the last dialog created, showing or not; the id must be in it, or findViewById
        // gives null and the click throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        run(100);
    }

    /** The user allows what the screen in front asked for. */
    public void allowPermissions() {
        // The grant covers exactly what the last request listed.
        String[] asked = shadowOf(current).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Request code 0 is passed whatever code the screen used.
        current.onRequestPermissionsResult(0, asked, granted);
        run(100);
    }

    /** The user allows the VPN connection request (the system screen VpnService.prepare opens) once it comes; it is remembered. */
    public void allowVpn() {
        answerVpn(Activity.RESULT_OK);
    }

    /** The user answers the VPN connection request once it comes: RESULT_OK allows it (remembered), RESULT_CANCELED declines. */
    public void answerVpn(int result) {
        // Started intents are matched by filterEquals, which compares action, data, type,
        // component and categories but not extras.
        Intent asked = android.net.VpnService.prepare(app);
        for (long t = 0; t < 5000 && others.stream().noneMatch(asked::filterEquals); t += 100) {
            run(100);
        }
        if (others.stream().noneMatch(asked::filterEquals)) {
            throw new AssertionError("no VPN consent asked for, in front: " + describe());
        }
        if (result == Activity.RESULT_OK) {
            // Later VpnService.prepare calls now return null, as when consent is remembered; a
            // declined answer leaves consent still to be asked.
            org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        }
        // receiveResult finds the request code the front screen used when it started this intent
        // and calls its onActivityResult with it.
        shadowOf(current).receiveResult(asked, result, null);
        run(100);
    }

    /** Runs until the screen in front (or its dialog) shows this text, at most maxMs of clock time. */
    public void runUntilShown(String text, long maxMs) {
        // maxMs 0 checks once without running; the tests use that to assert that text is shown
        // right now.
        for (long t = 0; t < maxMs && find(text) == null; t += 100) {
            run(100);
        }
        if (find(text) == null) {
            throw new AssertionError("expected \"" + text + "\", in front: " + describe());
        }
    }

    /** The shown view with exactly this text: in the dialog in front, else on the screen in front. */
    public View find(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so its text wins over the same text on the screen
        // behind it.
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : find(current.getWindow().getDecorView(), text);
    }

    /** The user taps the row or button showing this text. */
    public void tap(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in front: " + describe());
        }
        // Text often sits inside a clickable row, so the click goes to the nearest ancestor with a
        // listener. With none, it ends at the window's root view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(100);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text only, so a longer text containing it does not count;
        // contentEquals also accepts styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first in child order, so the first match in layout order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen in front and the texts it shows. */
    public String describe() {
        // Opens with the class name, so a failure message tells which screen is in front.
        StringBuilder out = new StringBuilder(current.getClass().getName());
        texts(current.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\n  [dialog]");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; each remaining text goes on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
