/*
 * Keeps 16 KB ByteBuffers for reuse: allocate takes one from the shared pool, or makes a new one
 * when the pool is empty, and recycle hands one back.
 */
package com.lordavo.chuanggeunion.io;

import java.nio.ByteBuffer;

/**
 * ByteBuffer对象池，回收的ByteBuffer被清空后复用。
 */
public class ByteBufferPool {

    /**
     * 每个ByteBuffer的大小。
     */
    public static final int BUFFER_SIZE = 16 * 1024;

    private static final ObjectPool<ByteBuffer> POOL = new ObjectPool<>();

    /**
     * 从池中取出一个ByteBuffer，池为空时新建。
     */
    public static ByteBuffer allocate() {
        ByteBuffer buffer = POOL.get();
        return buffer != null ? buffer : ByteBuffer.allocate(BUFFER_SIZE);
    }

    /**
     * 清空并回收ByteBuffer，null被忽略。
     */
    public static void recycle(ByteBuffer buffer) {
        if (buffer != null) {
            // clear sets position to 0 and limit to capacity without zeroing the bytes.
            buffer.clear();
            POOL.put(buffer);
        }
    }
}
