/*
 * Names each new thread with a fixed prefix and an AtomicInteger count from 0, so concurrent calls
 * get distinct numbers.
 */
package com.syrano.commom;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class PoolThreadFactory implements ThreadFactory{
	 
    private final AtomicInteger mThreadNum = new AtomicInteger();
 
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "myThreadPool thread:"+mThreadNum.getAndIncrement());
    }
}
