/*
 * Runnable that runs the processor's endless processTasks loop on the thread that
 * startInBackground starts.
 */
package com.jalnetor.easyprint.cloudprint.tasks;

class ProcessorStarter implements Runnable {
    final TaskProcessor processor;

    ProcessorStarter(TaskProcessor processor) {
        this.processor = processor;
    }

    public void run() {
        processor.processTasks();
    }
}
