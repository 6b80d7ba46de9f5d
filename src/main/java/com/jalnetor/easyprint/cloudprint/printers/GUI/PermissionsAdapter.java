/*
 * Backs the permission list with one row per entry showing email, user name and role, plus a
 * remove icon on every non-owner row. Tapping that icon stores the row position and opens a
 * confirm dialog. A positive answer is handled by PermissionsRemoveListener, which reads entries
 * and selectedPosition from here.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterPermission;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.DialogHelper;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.List;

public class PermissionsAdapter extends BaseAdapter implements View.OnClickListener {

	public List<PrinterPermission> entries;
	/**
	 * Row of the last tapped remove icon; read by the remove listener and by the activity when the
	 * unshare succeeds.
	 */
	public int selectedPosition;
	Context context;
	protected Printer printer;
	private LayoutInflater inflater;
	private DialogInterface.OnClickListener removeListener = new PermissionsRemoveListener(this);

	public PermissionsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		// entries stays null until the first load, so the list shows nothing until then.
		return entries == null ? 0 : entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			View view = convertView == null ? inflater.inflate(R.layout.permissions_item, null) : convertView;
			PrinterPermission item = entries.get(position);

			ImageView removeImageView = (ImageView) view.findViewById(R.id.permissions_item_remove_imageview);
			// INVISIBLE rather than GONE keeps the row layout the same for owner rows.
			if (item.isOwner())
				removeImageView.setVisibility(View.INVISIBLE);
			else
				removeImageView.setVisibility(View.VISIBLE);
			// The tag is reset on every bind so a recycled row reports its current position; the
			// listener only needs attaching once per newly inflated view.
			removeImageView.setTag(Integer.valueOf(position));
			if (convertView == null)
				removeImageView.setOnClickListener(this);

			ViewHelper.setChildText(view, R.id.permissions_item_email_textview, item.email);
			ViewHelper.setChildText(view, R.id.permissions_item_user_textview, item.userName);
			ViewHelper.setChildText(view, R.id.permissions_item_status_textview, item.getRoleDescription());
			return view;
		} catch (Exception e) {
			ErrorActivity.startForException(context, e);
			return null;
		}
	}

	@Override
	public void onClick(View view) {
		selectedPosition = (Integer) view.getTag();
		DialogHelper.showConfirm(	context, AppResources.getString(R.string.permissions__remove), removeListener);
	}
}
