/*
 * Shows the signed-in Box account on a themed screen, or a not-logged-in panel when the service
 * holds no account. The account object is read once from BoxNetService in onCreate. Its values are
 * written into text views, with the three byte counts passed through FileUtils.formatSize. Any
 * exception while theming or filling the views hands control to ErrorActivity instead of leaving a
 * half-filled screen.
 */
package com.jalnetor.sharebox.activity;

import android.os.Bundle;
import android.view.View;

import com.box.androidlib.a.h;
import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.services.BoxNetService;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;

public class BoxNetAccountInfoActivity extends ActivityWithMenu {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boxnet_account_info);

		try {
			ActivityHelper.applyTheme(this, R.id.layout_main);
			h info = BoxNetService.getBoxData().account;
			// A null account selects the not-logged panel. Both panels get an explicit visibility,
			// so the layout's defaults do not decide which one shows.
			if (info == null) {
				findViewById(R.id.dropbox_account_layout).setVisibility(View.GONE);
				findViewById(R.id.not_logged_layout).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.dropbox_account_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.not_logged_layout).setVisibility(View.GONE);
				ViewHelper.setActivityText(this, R.id.dropbox_account_email, info.f());
				ViewHelper.setActivityText(this, R.id.dropbox_account_name, info.e());
				// The numeric id goes through Long.toString because the text setter takes strings.
				ViewHelper.setActivityText(this, R.id.dropbox_account_uid, Long.toString(info.a()));
				ViewHelper.setActivityText(this, R.id.boxnet_account_getSpaceAmount, FileUtils.formatSize(info.g()));
				ViewHelper.setActivityText(this, R.id.boxnet_account_getSpaceUsed, FileUtils.formatSize(info.h()));
				ViewHelper.setActivityText(this, R.id.boxnet_account_getMaxUploadSize, FileUtils.formatSize(info.i()));
			}
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}
}
