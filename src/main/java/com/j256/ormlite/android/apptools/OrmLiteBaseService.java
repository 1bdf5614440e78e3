package com.j256.ormlite.android.apptools;

import android.app.Service;
import android.content.Context;

import g.g.a.a.a.a;
import g.g.a.a.a.b_2;

/**
 * Base class to use for service objects.
 */
public abstract class OrmLiteBaseService<H extends b_2> extends Service {

	public volatile H a_4;

	public H a(Context context) {
		return (H) a.a(context);
	}

	@Override
	public void onCreate() {
		if (a_4 == null) {
			a_4 = a(this);
		}
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		a();
	}

	public void a() {
		a.a();
		a_4 = null;
	}
}
