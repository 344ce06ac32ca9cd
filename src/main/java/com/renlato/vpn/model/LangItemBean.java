/*
 * A language choice shown in a selectable list, with a title, the locale it applies and whether it
 * is the current selection. buildItemList fills a caller-owned list with a fixed set of three
 * choices, marking the one that matches the current locale.
 */
package com.renlato.vpn.model;

import android.content.Context;

import com.base.vpn.R;

import java.util.List;
import java.util.Locale;

public class LangItemBean {
	private String title;
	private Locale locale;
	private boolean checked;

	public LangItemBean(String title, Locale locale, boolean checked) {
		this.locale = locale;
		this.title = title;
		this.checked = checked;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public static void buildItemList(Context context, Locale currentLocale, List<LangItemBean> itemList) {
		// The list is cleared first, so calling this again rebuilds it rather than appending
		// duplicates.
		itemList.clear();

		// The system item carries a null locale and is checked whenever the current locale is
		// neither the English nor the Traditional Chinese constant. Exactly one of the three items
		// ends up checked: for Locale.ENGLISH only the English item is checked, and for
		// Locale.FRENCH only the system item is.
		itemList.add(new LangItemBean(context.getString(R.string.item_lang_system), null,
				currentLocale != Locale.ENGLISH && currentLocale != Locale.TRADITIONAL_CHINESE));

		itemList.add(new LangItemBean(context.getString(R.string.item_lang_english), Locale.ENGLISH,
				currentLocale == Locale.ENGLISH));
		itemList.add(new LangItemBean(context.getString(R.string.item_lang_chinese), Locale.TRADITIONAL_CHINESE,
				currentLocale == Locale.TRADITIONAL_CHINESE));
	}
}
