package com.lordavo.chuanggeunion.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;

/**
 * 流拷贝与关闭的帮助类
 */
public class StreamUtil {

	/**
	 * Copies until end of input, using this thread's cached 4096-byte buffer.
	 */
	public static final int streamCopy(InputStream in, OutputStream out) throws IOException {
		return streamCopy(in, out, -1);
	}

	/**
	 * Copies until end of input through the caller's buffer; its length caps the size of each
	 * read.
	 */
	public static final int streamCopy(InputStream in, OutputStream out, byte[] buf) throws IOException {
		return streamCopy(in, out, -1, buf);
	}

	protected static final int BYTE_BUFFER_SIZE = 4096;

	protected static final int CHAR_BUFFER_SIZE = 4096;

	protected StreamUtil() {

	}

	/**
	 * 获取线程缓存的ByteBuffer
	 *
	 * @return 线程缓存的ByteBuffer
	 */
	protected static ByteBuffer getByteBuffer() {
		// Returns the same array on every call from one thread unless the collector has cleared
		// it, so a nested copy on the same thread would overwrite an outer copy's data.
		SoftReference<ByteBuffer> ref = null;
		ByteBuffer buf = null;
		ref = byteLocal.get();
		if (ref != null) {
			buf = ref.get();
		}
		if (buf == null) {
			// Allocates again on first use in this thread, or after the soft reference was cleared
			// under memory pressure.
			buf = ByteBuffer.allocate(BYTE_BUFFER_SIZE);
			ref = new SoftReference<ByteBuffer>(buf);
			byteLocal.set(ref);
		}
		// clear only resets position and limit; the array keeps its old contents.
		buf.clear();
		return buf;
	}

	/**
	 * 获取线程缓存的CharBuffer
	 *
	 * @return 线程缓存的CharBuffer
	 */
	protected static CharBuffer getCharBuffer() {
		// Same per-thread soft caching as getByteBuffer, but for chars.
		SoftReference<CharBuffer> ref = null;
		CharBuffer buf = null;
		ref = charLocal.get();
		if (ref != null) {
			buf = ref.get();
		}
		if (buf == null) {
			buf = CharBuffer.allocate(CHAR_BUFFER_SIZE);
			ref = new SoftReference<CharBuffer>(buf);
			charLocal.set(ref);
		}
		buf.clear();
		return buf;
	}

	/**
	 * 将输入流中的数据拷贝至输出流
	 *
	 * @param in       输入流
	 * @param out      输出流
	 * @param readSize 要读取的字节数(<0表示一直读到输入流结束)
	 * @return 成功读取并写入的字节数
	 * @throws IOException 输入输出异常
	 */
	public static int streamCopy(InputStream in, OutputStream out, int readSize) throws IOException {
		// A negative size becomes Integer.MAX_VALUE, which streamCopy0 treats as reading until end
		// of input.
		if (readSize < 0) {
			readSize = Integer.MAX_VALUE;
		}
		if (readSize == 0) { // 不读
			return 0;
		}
		return streamCopy0(in, out, readSize, getByteBuffer().array());
	}

	/**
	 * 将输入流中的数据拷贝至输出流
	 *
	 * @param in       输入流
	 * @param out      输出流
	 * @param skip     读取前要跳过的字节数
	 * @param readSize 要读取的字节数(<0表示一直读到输入流结束)
	 * @return 成功读取并写入的字节数
	 * @throws IOException 输入输出异常
	 */
	public static final int streamCopy(InputStream in, OutputStream out, int skip, int readSize) throws IOException {
		if (readSize < 0) {
			readSize = Integer.MAX_VALUE;
		}
		if (readSize == 0) { // 不读
			return 0;
		}

		// With readSize 0 the method returned above, so no bytes are skipped either.
		return streamCopy0(in, out, skip, readSize, getByteBuffer().array());
	}

	/**
	 * 将输入流中的数据拷贝至输出流
	 *
	 * @param in       输入流
	 * @param out      输出流
	 * @param readSize 要读取的字节数(<0表示一直读到输入流结束)
	 * @param buf      中间缓存
	 * @return 成功读取并写入的字节数
	 * @throws IOException 输入输出异常
	 */
	public static final int streamCopy(InputStream in, OutputStream out, int readSize, byte[] buf) throws IOException {
		if (readSize < 0) {
			readSize = Integer.MAX_VALUE;
		}
		if (readSize == 0) { // 不读
			return 0;
		}
		return streamCopy0(in, out, readSize, buf);
	}

	/**
	 * 将输入流中的数据拷贝至输出流
	 *
	 * @param in       输入流
	 * @param out      输出流
	 * @param skip     读取前要跳过的字节数
	 * @param readSize 要读取的字节数(<0表示一直读到输入流结束)
	 * @param buf      中间缓存
	 * @return 成功读取并写入的字节数
	 * @throws IOException 输入输出异常
	 */
	public static final int streamCopy(InputStream in, OutputStream out, int skip, int readSize, byte[] buf) throws IOException {
		if (readSize < 0) {
			readSize = Integer.MAX_VALUE;
		}
		if (readSize == 0) { // 不读
			return 0;
		}
		return streamCopy0(in, out, skip, readSize, buf);
	}

	/**
	 * 将输入流中的数据拷贝至输出流
	 *
	 * @param in       输入流
	 * @param out      输出流
	 * @param readSize 要读取的字节数
	 * @param buf      中间缓存
	 * @return 成功读取并写入的字节数
	 * @throws IOException 输入输出异常
	 */
	private static final int streamCopy0(InputStream in, OutputStream out, int readSize, byte[] buf) throws IOException {
		return streamCopy0(in, out, 0, readSize, buf);
	}

	/**
	 * 将输入流中的数据拷贝至输出流
	 *
	 * @param in       输入流
	 * @param out      输出流
	 * @param skip     读取前要跳过的字节数
	 * @param readSize 要读取的字节数(Integer.MAX_VALUE表示一直读到输入流结束)
	 * @param buf      中间缓存
	 * @return 成功读取并写入的字节数
	 * @throws IOException 输入输出异常
	 */
	private static final int streamCopy0(InputStream in, OutputStream out, int skip, int readSize, byte[] buf) throws IOException {
		// Each read asks for the smaller of buf.length and the bytes still wanted. For example,
		// readSize 10000 with a 4096 buffer reads 4096, then 4096, then 1808, or less if read
		// returns short.
		int ilen = buf.length;
		int len = 0;
		int rlen = 0;

		// Skipped bytes are not counted in the returned total.
		if (skip > 0) {
			in.skip(skip);
		}

		while (readSize > 0) {
			rlen = in.read(buf, 0, (readSize > ilen) ? ilen : readSize);
			// A result of -1 means end of input. A result of 0 also stops the loop; this happens
			// with an empty buf, so a zero-length buffer copies nothing.
			if (rlen <= 0) {
				break;
			}
			out.write(buf, 0, rlen);
			len += rlen;
			// Keeping MAX_VALUE fixed lets an unbounded copy run until read reports end of input,
			// instead of stopping after Integer.MAX_VALUE bytes.
			if (readSize != Integer.MAX_VALUE) { // 一直读时不递减
				readSize -= rlen;
			}
		}
		return len;
	}

	public static final int streamCopy(Reader in, Writer out) throws IOException {
		return streamCopy(in, out, -1);
	}

	public static final int streamCopy(Reader in, Writer out, char[] buf) throws IOException {
		return streamCopy(in, out, -1, buf);
	}

	public static final int streamCopy(Reader in, Writer out, int readSize) throws IOException {
		if (readSize < 0) {
			readSize = Integer.MAX_VALUE;
		}
		if (readSize == 0) { // 不读
			return 0;
		}
		return streamCopy0(in, out, readSize, getCharBuffer().array());
	}

	public static final int streamCopy(Reader in, Writer out, int skip, int readSize) throws IOException {
		if (readSize < 0) {
			readSize = Integer.MAX_VALUE;
		}
		if (readSize == 0) { // 不读
			return 0;
		}
		return streamCopy0(in, out, skip, readSize, getCharBuffer().array());
	}

	public static final int streamCopy(Reader in, Writer out, int readSize, char[] buf) throws IOException {
		if (readSize < 0) {
			readSize = Integer.MAX_VALUE;
		}
		if (readSize == 0) { // 不读
			return 0;
		}
		return streamCopy0(in, out, readSize, buf);
	}

	public static final int streamCopy(Reader in, Writer out, int skip, int readSize, char[] buf) throws IOException {
		if (readSize < 0) {
			readSize = Integer.MAX_VALUE;
		}
		if (readSize == 0) { // 不读
			return 0;
		}
		return streamCopy0(in, out, skip, readSize, buf);
	}

	private static final int streamCopy0(Reader in, Writer out, int readSize, char[] buf) throws IOException {
		return streamCopy0(in, out, 0, readSize, buf);
	}

	private static final int streamCopy0(Reader in, Writer out, int skip, int readSize, char[] buf) throws IOException {
		int ilen = buf.length;
		int len = 0;
		int rlen = 0;

		if (skip > 0) {
			in.skip(skip);
		}

		while (readSize > 0) {
			rlen = in.read(buf, 0, (readSize > ilen) ? ilen : readSize);
			if (rlen <= 0) {
				break;
			}
			out.write(buf, 0, rlen);
			len += rlen;
			// Unlike the byte version, MAX_VALUE is decremented here too, so an unbounded char
			// copy ends after at most Integer.MAX_VALUE chars.
			readSize -= rlen;
		}
		return len;
	}

	/**
	 * 关闭输入流
	 *
	 * @param stream 输入流
	 * @return 是否关闭动作执行成功
	 */
	public static final boolean close(InputStream stream) {
		// A null stream counts as closed successfully.
		if (stream == null) {
			return true;
		}
		// Any exception from close is swallowed and reported as false.
		try {
			stream.close();
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 关闭输入流
	 *
	 * @param stream1 输入流
	 * @param stream2 输入流
	 * @return 是否关闭动作执行成功
	 */
	public static final boolean close(InputStream stream1, InputStream stream2) {
		// Both streams are closed; true only when both closed (a null one counts as closed).
		boolean ret = true;
		if (stream1 != null) {
			ret = close(stream1);
		}
		ret = close(stream2) && ret;
		return ret;
	}

	/**
	 * 关闭输出流
	 *
	 * @param stream 输出流
	 * @return 是否关闭动作执行成功
	 */
	public static final boolean close(OutputStream stream) {
		if (stream == null) {
			return true;
		}
		try {
			// Flushes first so buffered data is written. If flush throws, the stream is still
			// closed and false is returned.
			try {
				stream.flush();
			} finally {
				stream.close();
			}
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 关闭输出流
	 *
	 * @param stream1 输出流
	 * @param stream2 输出流
	 * @return 是否关闭动作执行成功
	 */
	public static final boolean close(OutputStream stream1, OutputStream stream2) {
		// Same rule as the two-stream InputStream close: both are closed.
		boolean ret = true;
		if (stream1 != null) {
			ret = close(stream1);
		}
		ret = close(stream2) && ret;
		return ret;
	}

	/**
	 * 关闭输入流
	 *
	 * @param stream 输入流
	 * @return 是否关闭动作执行成功
	 */
	public static final boolean close(Reader stream) {
		if (stream == null) {
			return true;
		}
		try {
			stream.close();
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 关闭输入流
	 *
	 * @param stream1 输入流
	 * @param stream2 输入流
	 * @return 是否关闭动作执行成功
	 */
	public static final boolean close(Reader stream1, Reader stream2) {
		// Same rule as the two-stream InputStream close: both are closed.
		boolean ret = true;
		if (stream1 != null) {
			ret = close(stream1);
		}
		ret = close(stream2) && ret;
		return ret;
	}

	/**
	 * 关闭输出流
	 *
	 * @param stream 输出流
	 * @return 是否关闭动作执行成功
	 */
	public static final boolean close(Writer stream) {
		if (stream == null) {
			return true;
		}
		try {
			// If flush throws, the writer is still closed and false is returned.
			try {
				stream.flush();
			} finally {
				stream.close();
			}
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 关闭输出流
	 *
	 * @param stream1 输出流
	 * @param stream2 输出流
	 * @return 是否关闭动作执行成功
	 */
	public static final boolean close(Writer stream1, Writer stream2) {
		// Same rule as the two-stream InputStream close: both are closed.
		boolean ret = true;
		if (stream1 != null) {
			ret = close(stream1);
		}
		ret = close(stream2) && ret;
		return ret;
	}

	/**
	 * ByteBuffer容器（Soft状态）
	 */
	private static ThreadLocal<SoftReference<ByteBuffer>> byteLocal = new ThreadLocal<>();

	/**
	 * CharBuffer容器（Soft状态）
	 */
	private static ThreadLocal<SoftReference<CharBuffer>> charLocal = new ThreadLocal<>();
}
