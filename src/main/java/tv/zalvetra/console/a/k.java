package tv.zalvetra.console.a;

class k implements Runnable {
    final j b;
    final Object a;

    k(j dispatcher, Object obj) {
        this.b = dispatcher;
        this.a = obj;
    }

    @Override
    public void run() {
        // This runs on the main thread and passes the result object unchanged.
        this.b.a.onSuccess(this.a);
    }
}
