/*
 * Backs the printers list and draws each printer in one of two ways. A printer without a user gets
 * a normal row with name, status, share marker, print counts and a remove icon. A printer with a
 * user gets an invite row with accept and cancel buttons. Every button is tagged with its row
 * position, and clicks go through selectFromView to set selected. They then either open a remove
 * confirmation handled by PrinterRemoveListener or answer the invite through AccountPicker. The
 * outcome returns to the activity, which edits printers and redraws.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountPicker;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.DialogHelper;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.List;

public class PrintersAdapter extends BaseAdapter implements View.OnClickListener {

	public List<Printer> printers;
	/**
	 * Printer last picked by a row button; used by the remove and invite listeners and by the
	 * activity when results arrive.
	 */
	protected Printer selected;
	Context context;
	private StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
	private LayoutInflater inflater;
	private DialogInterface.OnClickListener removeListener = new PrinterRemoveListener(this);
	private View.OnClickListener acceptListener = new InviteAcceptListener(this);
	private View.OnClickListener cancelListener = new InviteCancelListener(this);
	/**
	 * Read once in the constructor and formatted with the printer's number and total for each row.
	 */
	String numPrintsFormat;

	public PrintersAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		numPrintsFormat = AppResources.getString(R.string.printers_list_item_numprint_fmt);
	}

	@Override
	public int getCount() {
		return printers == null ? 0 : printers.size();
	}

	@Override
	public Object getItem(int position) {
		return printers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			Printer printer = printers.get(position);
			// printers with a user are pending invites
			return printer.user == null ? createPrinterView(position, convertView, printer) : createInviteView(
					position, convertView, printer);
		} catch (Exception e) {
			ErrorActivity.startForException(context, e);
			return null;
		}
	}

	@Override
	public void onClick(View view) {
		selectFromView(view);
		DialogHelper.showConfirm(	context, AppResources.getString(R.string.printers_list_remove), removeListener);
	}

	private View createPrinterView(int position, View convertView, Printer printer) {
		// A fresh layout is inflated on every call, since normal and invite rows use different
		// layouts.
		View view = inflater.inflate(R.layout.printers_item, null);
		ImageView remove = (ImageView) view.findViewById(R.id.printers_item_remove);
		remove.setTag(Integer.valueOf(position));
		remove.setOnClickListener(this);

		ViewHelper.setChildText(view, R.id.printers_item_name, printer.name);

		TextView status = (TextView) view.findViewById(R.id.printers_item_status);
		Printer.bindStatus(status, printer);

		ImageView image = (ImageView) view.findViewById(R.id.printers_item_share);
		// The share marker appears only on printers the user does not own.
		if (printer.owner)
			image.setVisibility(View.GONE);
		else
			image.setVisibility(View.VISIBLE);
		ViewHelper.setChildText(view, R.id.printers_item_numprints, String.format(	numPrintsFormat, printer.number,
				printer.total));

		return view;
	}

	private View createInviteView(int position, View convertView, Printer printer) {
		View view = inflater.inflate(R.layout.printers_item_invite, null);

		ViewHelper.setChildText(view, R.id.printers_invite_textview_username, printer.user.name);
		ViewHelper.setChildText(view, R.id.printers_invite_textview_email, String.format("(%s)", printer.user.email));
		ViewHelper.setChildText(view, R.id.printers_invite_textview_text, printer.name);

		String invite = AppResources.getString(R.string.printers_invite_text);
		// The span starts after the invite text and its space, so only the printer name is bold;
		// with invite text "Join" it covers index 5 to the end.
		String t = invite + " ";
		SpannableString text = new SpannableString(t + printer.name);
		text.setSpan(boldSpan, t.length(), text.length(), 0);
		TextView p = (TextView) view.findViewById(R.id.printers_invite_textview_text);
		p.setText(text);

		ViewHelper.bindChildView(view, R.id.printers_invite_button_accept, Integer.valueOf(position),
				acceptListener);
		ViewHelper.bindChildView(view, R.id.printers_invite_button_cancel, Integer.valueOf(position),
				cancelListener);

		return view;
	}

	/**
	 * Selects the printer of the clicked button, then sends the answer; the activity's accept
	 * reads selected when the result comes back.
	 */
	final void respondToInvite(View view, boolean accept) {
		selectFromView(view);
		AccountPicker.respondToInvite((MyActivity) context, selected, accept);
	}

	private void selectFromView(View view) {
		// The tag holds the row position set when the view was bound, so the lookup indexes the
		// current printers list.
		int position = (Integer) view.getTag();
		selected = printers.get(position);
	}
}
