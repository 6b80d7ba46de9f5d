/*
 * Binds each cached job to a list row showing printer, date, title and status, with a delete
 * button on each row. A tapped delete button records its job in viewHolder and opens a confirm
 * dialog, whose answer goes to RemoveJobClickListener.
 */
package com.jalnetor.easyprint.cloudprint.jobs.GUI;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.DialogHelper;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;

import java.util.List;

public class JobsListAdapter extends BaseAdapter implements View.OnClickListener {
    public JobsListAdapter(JobsListActivity activity) {
        this.viewHolder.activity = activity;
        this.viewHolder.inflater = LayoutInflater.from(activity);
    }

    /**
     * Shared with RemoveJobClickListener and the activity, which read the job chosen for deletion
     * from it.
     */
    public AdapterContext viewHolder = new AdapterContext(this);
    /**
     * The activity replaces this list on each load; getCount treats null as empty.
     */
    public List<Job> jobs;
    private DialogInterface.OnClickListener removeListener = new RemoveJobClickListener(this);

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View itemView = view;
        if (view == null)
            itemView = this.viewHolder.inflater.inflate(R.layout.jobs_list_item, null);
        ImageView deleteButton = (ImageView) itemView.findViewById(R.id.jobs_list_item_remove);
        // The row position is stored on the button so onClick can find the row's job.
        deleteButton.setTag(Integer.valueOf(i));
        // recycled rows already carry the click listener
        if (view == null)
            deleteButton.setOnClickListener(this);
        Job job = jobs.get(i);
        TextView printerNameLabel = (TextView) itemView.findViewById(R.id.jobs_list_item_printername);
        // Jobs without a printer name hide that line entirely.
        if (job.printerName == null)
            printerNameLabel.setVisibility(View.GONE);
        else {
            ViewHelper.setChildText(itemView, R.id.jobs_list_item_printername, job.printerName);
            printerNameLabel.setVisibility(View.VISIBLE);
        }
        ViewHelper.setChildText(itemView, R.id.jobs_list_item_date, job.getDateText());
        ViewHelper.setChildText(itemView, R.id.jobs_list_item_title, job.getCleanTitle());
        TextView statusText = (TextView) itemView.findViewById(R.id.jobs_list_item_status);
        Job.showStatus(statusText, job);
        return itemView;
    }

    @Override
    public long getItemId(int i) {
        // Ids are row positions, so they change whenever the list is replaced.
        return i;
    }

    @Override
    public Object getItem(int i) {
        return jobs.get(i);
    }

    @Override
    public int getCount() {
        return jobs == null ? 0 : jobs.size();
    }

    @Override
    public void onClick(View view) {
        // The tag set in getView gives the row; the job stays in viewHolder until the dialog's
        // answer is handled.
        this.viewHolder.job = jobs.get(((Integer) view.getTag()).intValue());
        DialogHelper.showConfirm(this.viewHolder.activity, AppResources.getString(R.string.jobs_list_remove), removeListener);
    }
}
