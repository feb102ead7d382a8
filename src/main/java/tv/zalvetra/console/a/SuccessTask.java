package tv.zalvetra.console.a;

class SuccessTask implements Runnable {
    final ResponseDispatcher dispatcher;
    final Object result;

    SuccessTask(ResponseDispatcher dispatcher, Object obj) {
        this.dispatcher = dispatcher;
        this.result = obj;
    }

    @Override
    public void run() {
        // This runs on the main thread and passes the result object unchanged.
        this.dispatcher.listener.onSuccess(this.result);
    }
}
