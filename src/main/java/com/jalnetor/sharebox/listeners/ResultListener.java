/*
 * Callback through which a TaskResult is delivered.
 */
package com.jalnetor.sharebox.listeners;

import com.jalnetor.sharebox.model.TaskResult;

public interface ResultListener {

	void onResult(TaskResult result);
}
