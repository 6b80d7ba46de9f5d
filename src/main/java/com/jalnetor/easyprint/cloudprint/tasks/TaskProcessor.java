/*
 * Runs one background loop over a priority queue of requests. State requests print or remove jobs,
 * refresh requests save or load a data provider, and message requests may save the share cache.
 * The schedule methods can add to the queue from any thread. processTasks, started by
 * startInBackground, takes one request, waits until the number of queued state requests stops
 * changing, then empties the queue in comparator order and hands state requests to a
 * PrintJobWorker. When a batch printed jobs, the worker then refreshes their statuses. The
 * single-permit semaphore lets the worker keep other lock callers out while it updates stored
 * jobs.
 */
package com.jalnetor.easyprint.cloudprint.tasks;

import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.thread.ThreadUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.data.DataLoader;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.printers.PrintersController;
import com.jalnetor.easyprint.cloudprint.callbacks.CompletionCallback;
import com.jalnetor.easyprint.cloudprint.request.CloudRequest;
import com.jalnetor.easyprint.cloudprint.request.TimestampedRequest;
import com.jalnetor.easyprint.cloudprint.request.WrappedRequest;
import com.jalnetor.easyprint.cloudprint.request.WriteRequest;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.google.inject.Inject;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;

public class TaskProcessor {
    /**
     * 100 is only the initial capacity; a PriorityBlockingQueue grows as needed. Order comes from
     * TaskComparator.
     */
    private BlockingQueue<TimestampedRequest> tasks = new PriorityBlockingQueue<TimestampedRequest>(100,
            new TaskComparator(this));
    private PrintJobWorker worker;
    private Semaphore lock = new Semaphore(1);
    private Dispatcher serviceLocator;

    @Inject
    public TaskProcessor() {
    }

    /**
     * If interrupted while waiting, the error is logged and the method returns without having
     * taken the permit.
     */
    public void lock() {
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            Logger.log("Find error in lock()", "PrintTask");
            Logger.error(e);
        }
    }

    public void unlock() {
        lock.release();
    }

    public void startInBackground() {
        ThreadUtils.start(new ProcessorStarter(this));
    }

    public synchronized void scheduleRefresh(DataLoader provider, boolean write) {
        enqueueTask(new WriteRequest(provider, write));
    }

    public synchronized void scheduleState(CloudState job) {
        enqueueTask(new WrappedRequest(job));
    }

    public synchronized void scheduleMessage(int message, Object data) {
        enqueueTask(new CloudRequest(message, data));
    }

    /**
     * Null until processTasks has set it on the background thread.
     */
    public Dispatcher getServices() {
        return serviceLocator;
    }

    protected void processTasks() {
        Logger.log("BackgroundProcessor started", "EasyPrint");
        TimestampedRequest task = null;
        // The worker and the service locator are created on the loop thread before the first
        // request is taken.
        worker = new PrintJobWorker(this);
        serviceLocator = Ioc.getInstance(Dispatcher.class);

        worker.sleepShort();

        while (true) {
            try {
                // Cleared at the start of each batch, so the status refresh covers only jobs
                // printed in that batch.
                worker.clearJobs();

                task = tasks.take();

                // Waiting here lets a burst of print requests arriving together be handled as one
                // batch with one status refresh.
                worker.waitUntilStable();

                int index = 1;
                do {
                    Logger.log(String.format("Start task: %s", task), "PrintTask");
                    if (task instanceof WrappedRequest) {
                        String status;
                        // The total is this position plus the state requests still queued. With
                        // three queued, the first shows 1 of 1+2=3, and the second shows 2 of
                        // 2+1=3.
                        int total = index + countJobTasks();

                        CloudState job = ((WrappedRequest) task).job;
                        // The state's mode decides between printing and removing a job.
                        if (CloudPrintClient.isPrintOperation(job.mode)) {
                            status = String.format(AppResources.getString(R.string.status_print),
                                    job.job.getCleanTitle(), index, total);
                            worker.addJob(job, status);
                        } else {
                            status = String.format(AppResources.getString(R.string.status_remove_job),
                                    job.job.getCleanTitle(), index, total);
                            worker.removeJob(job, status);
                        }
                        index++;
                    } else if (task instanceof WriteRequest) {
                        handleNotify((WriteRequest) task);
                    } else if (task instanceof CloudRequest) {
                        handleStorageWrite((CloudRequest) task);
                    } else {
                        throw new RuntimeException(String.format("Unknown task: %s", task.toString()));
                    }
                } while ((task = tasks.poll()) != null);

                if (!worker.isEmpty()) {
                    worker.updateJobStatuses();
                }
            } catch (Exception e) {
                Logger.log(String.format("Task error: %s", task), "PrintTask");
                Logger.error(e);
            }
        }
    }

    /**
     * Counts only state requests, on a snapshot array of the queue taken at the time of the call.
     */
    protected int countJobTasks() {
        Object o[] = tasks.toArray();
        int count = 0;
        for (Object queued : o) {
            if (queued instanceof WrappedRequest) {
                count++;
            }
        }
        return count;
    }

    private void handleStorageWrite(CloudRequest task) {
        // Only mode 0 (storage write) saves the share-box cache index; other modes are ignored.
        if (task.mode == CloudRequest.MODE_STORAGE_WRITE) {
            CloudPrintServices.shareRegistry.getCache().save();
        }
    }

    /**
     * After a load (write false) by a PrintersController, CompletionCallback is fired; saves and
     * other providers fire nothing.
     */
    private void handleNotify(WriteRequest task) {
        task.provider.saveOrLoad(task.write);
        if (!task.write) {
            if (task.provider instanceof PrintersController) {
                serviceLocator.get(CompletionCallback.class).onComplete();
            }
        }
    }

    private void enqueueTask(TimestampedRequest task) {
        Logger.log(String.format("Task scheduled: %s", task), "PrintTask");
        tasks.add(task);
    }
}
