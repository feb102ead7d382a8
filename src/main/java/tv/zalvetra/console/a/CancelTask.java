package tv.zalvetra.console.a;

class CancelTask implements Runnable {
    final ResponseDispatcher dispatcher;

    CancelTask(ResponseDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // This runs on the main thread once the dispatcher posts it.
        this.dispatcher.listener.onCancel();
    }
}
