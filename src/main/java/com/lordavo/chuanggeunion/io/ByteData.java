package com.lordavo.chuanggeunion.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 此接口用于从不同类型的源向OutputStream写数据。
 */
public interface ByteData {

    /**
     * 向指定的OutputStream写入完整的数据。
     */
    void writeTo(OutputStream out) throws IOException;

    /**
     * 返回该接口提供的数据总量。
     */
    int size();
}
