/*
 * Shows the Dropbox account details held by DropBoxService, or a not-logged-in panel when no
 * account info is present. Values are copied from the account object into text views, three of
 * them as byte sizes through FileUtils.formatSize, and any exception routes to ErrorActivity.
 */
package com.jalnetor.sharebox.activity;

import android.os.Bundle;
import android.view.View;

import com.a.a.c;
import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.services.DropBoxService;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;

public class DropBoxAccountInfoActivity extends ActivityWithMenu {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dropbox_account_info);

		try {
			ActivityHelper.applyTheme(this, R.id.layout_main);
			c info = DropBoxService.getDropBoxData().accountInfo;
			// A null account info selects the not-logged panel. Both panels are set explicitly, so
			// either state shows correctly whatever the layout's defaults are.
			if (info == null) {
				findViewById(R.id.dropbox_account_layout).setVisibility(View.GONE);
				findViewById(R.id.not_logged_layout).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.dropbox_account_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.not_logged_layout).setVisibility(View.GONE);
				ViewHelper.setActivityText(this, R.id.dropbox_account_email, info.g);
				ViewHelper.setActivityText(this, R.id.dropbox_account_name, info.b);
				// The numeric id is turned into text with Long.toString to fit the string-based
				// text setter.
				ViewHelper.setActivityText(this, R.id.dropbox_account_uid, Long.toString(info.f));
				ViewHelper.setActivityText(this, R.id.boxnet_account_getSpaceUsed, FileUtils.formatSize(info.d));
				ViewHelper.setActivityText(this, R.id.boxnet_account_getSpaceAmount, FileUtils.formatSize(info.c));
				ViewHelper.setActivityText(this, R.id.dropbox_account_quotaShared, FileUtils.formatSize(info.e));
			}
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}
}
