/*
 * Keeps up to max recycled objects in a fixed array used as a stack, so get returns the most
 * recently put object first. put and get synchronize on a private lock, while size and isEmpty
 * read only the fixed capacity.
 */
package com.lordavo.chuanggeunion.io;

/**
 * 通用的对象池实现。
 *
 * @param <V> 此对象池中维护的对象类型
 */
public class ObjectPool<V> {


    /**
     * 默认的对象池大小。
     */
    public final static int DEFAULT_POOL_SIZE = 128;

    /**
     * 维护该对象池所使用的对象数组。
     */

    private V[] pool;

    /**
     * 用于保证线程安全操作对象池的锁。
     */
    private Object lock;

    /**
     * 当前栈顶对象的下标，为-1时池中没有对象。
     */
    private int current = -1;

    /**
     * 维护该对象池的大小。
     */
    private int max;

    /**
     * 维护该对象池最大的偏移。
     */
    private int maxOffset;

    /**
     * 根据指定的池大小构造ObjectPool实例。
     *
     * @param max 对象池大小
     */
    public ObjectPool(int max) {
        this.max = max;
        this.maxOffset = max - 1;
        // Java cannot create a generic array, so an Object array is cast to V[].
        pool = (V[]) new Object[max];
        lock = new Object();
    }

    /**
     * 以默认的池大小构造ObjectPool实例。
     */
    public ObjectPool() {
        this(DEFAULT_POOL_SIZE);
    }

    /**
     * 向此对象池中放入回收的对象，池已满时丢弃。
     */
    public void put(V v) {
        synchronized (lock) {
            // Once current reaches maxOffset (127 for the default size of 128), later objects are
            // dropped.
            if (current < maxOffset) {
                pool[++current] = v;
            }
        }
    }

    /**
     * 从此对象池中获取对象，池中没有对象时返回null。
     */
    public V get() {
        synchronized (lock) {
            V result = null;
            if (current >= 0) {
                result = pool[current];
                current--;
            }
            return result;
        }
    }

    /**
     * 判断此对象池的大小是否为零。
     */
    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * 返回此对象池的大小。
     */
    public int size() {
        // Returns the capacity, not the count stored, so isEmpty is true only when max is 0.
        return max;
    }
}
