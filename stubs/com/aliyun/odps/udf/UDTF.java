// Build-time stand-in for the host's table function base class: forward hands each row to the
// collector that whoever drives the function sets.
package com.aliyun.odps.udf;

import java.util.function.Consumer;

public abstract class UDTF {
    private Consumer<Object[]> collector;

    public void setCollector(Consumer<Object[]> collector) {
        this.collector = collector;
    }

    public abstract void process(Object[] args) throws UDFException;

    public void close() throws UDFException {
    }

    protected void forward(Object... outs) throws UDFException {
        collector.accept(outs);
    }
}
