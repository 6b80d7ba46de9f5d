/*
 * Backs the account list view. Each row shows a username and a remove icon whose tag holds the row
 * position. Tapping the icon records that position in selectedPosition and shows a confirm dialog;
 * RemoveConfirmListener then reads selectedPosition and accounts to do the removal. Adding goes
 * through the account service, then refresh(false) schedules a save and notifyDataSetChanged
 * redraws. A confirmed removal calls refresh(true), which also cleans printers and job groups.
 */
package com.jalnetor.easyprint.cloudprint.accounts.GUI;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.DialogHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.List;

public class GoogleAccountsAdapter extends BaseAdapter implements View.OnClickListener {

	List<Account> accounts;
	private Context context;
	private LayoutInflater inflater;
	private DialogInterface.OnClickListener confirmListener = new RemoveConfirmListener(this);
	/**
	 * Position of the row whose remove icon was tapped last; it stays valid only until the list
	 * changes.
	 */
	int selectedPosition;

	public GoogleAccountsAdapter(List<Account> accounts, Context context) {
		this.accounts = accounts;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list shows as empty, so getView is never asked for a row in that case.
		return accounts == null ? 0 : accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts == null ? null : accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each row gets a fresh
		// position tag and listener.
		convertView = inflater.inflate(R.layout.gaccount_item, null);
		ImageView button = (ImageView) convertView.findViewById(R.id.gaccount_item_remove);
		button.setTag(position);
		button.setOnClickListener(this);
		TextView tv = (TextView) convertView.findViewById(R.id.gaccount_item_name);
		tv.setText(accounts.get(position).username);
		return convertView;
	}

	/** The originator is GoogleAccountsActivity. */
	public void addAccount(Account account) {
		Logger.log(String.format("Add account: %s", account), "GoogleAccountsProvider");
		CloudPrintServices.accountService.addAccount(account);
		// No network work is needed after adding; only the account list is saved.
		refresh(false);
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Remove a google account.
		selectedPosition = (Integer) v.getTag();
		DialogHelper.showConfirm(context,
				AppResources.getString(R.string.gaccounts_remove),
				confirmListener);
	}

	/**
	 * With networkOp true, stale printers and job groups are cleaned first. In both cases a save
	 * of the account list is scheduled. Any exception, including a context that is not an
	 * Activity, opens the error screen instead of propagating.
	 */
	void refresh(boolean networkOp) {
		try {
			if (networkOp) {
				CloudPrintServices.printerService.cleanStalePrinters((Activity) context);
				CloudPrintServices.jobService.dropStaleGroups(true);
			}
			CloudPrintServices.accountService.scheduleSave();
		} catch (Exception e) {
			ErrorActivity.startForException(context, e);
		}
	}
}
