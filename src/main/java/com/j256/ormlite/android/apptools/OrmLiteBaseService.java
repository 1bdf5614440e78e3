/*
 * Holds one database helper for a service's lifetime: it is obtained from OpenHelperManager in
 * onCreate and released back to it in onDestroy, after the platform teardown.
 */
package com.j256.ormlite.android.apptools;

import android.app.Service;
import android.content.Context;

/**
 * Base class to use for service objects.
 */
public abstract class OrmLiteBaseService<H extends OrmLiteSqliteOpenHelper> extends Service {

	public volatile H helper;

	public H getHelperInternal(Context context) {
		return (H) OpenHelperManager.getHelper(context);
	}

	@Override
	public void onCreate() {
		// Skips the lookup when helper is already set before onCreate runs.
		if (helper == null) {
			helper = getHelperInternal(this);
		}
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseHelper(helper);
	}

	public void releaseHelper(H helper) {
		OpenHelperManager.releaseHelper();
		this.helper = null;
	}
}
