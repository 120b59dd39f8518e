package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

// Buffered line reader that splits on '\n' and drops a '\r' directly before it.
public final class LineReader implements Closeable
{
    public final FileInputStream stream;
    public final Charset charset;
    /**
     * null once closed; readLine and close test it under the stream lock.
     */
    public byte[] buffer;
    /**
     * Bytes from pos up to end, exclusive, are buffered but not yet returned.
     */
    public int pos;
    public int end;

    public LineReader(FileInputStream stream, Charset charset)
    {
        if (charset == null)
        {
            throw new NullPointerException();
        }

        // Scanning raw bytes for '\n' and '\r' relies on UTF-8, where those byte values never
        // occur inside a multibyte sequence.
        if (!charset.equals(Encodings.UTF_8))
        {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = stream;
        this.charset = charset;
        // Lines longer than the unread part of this buffer continue in the overflow stream below.
        buffer = new byte[8192];
    }

    /**
     * Reads the next line of text from this reader. A line is terminated by
     * {@code '\n'}; a {@code '\r'} directly before it is dropped as well.
     *
     * @return a line of text without the line terminator
     * @throws EOFException if the end of input is reached before a line terminator
     */
    public String readLine() throws IOException
    {
        // Locking on stream serializes readLine and close across threads.
        synchronized (stream)
        {
            // Use local reference since buffer is modified
            byte[] localBuffer = buffer;
            if (localBuffer == null)
            {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data;
            // end is -1 after a failed refill, which pos >= end also covers
            if (pos >= end)
            {
                int bytesRead = stream.read(localBuffer, 0, localBuffer.length);

                if (bytesRead == -1)
                {
                    throw new EOFException();
                }

                pos = 0;
                end = bytesRead;
            }

            // Try to find a complete line in the buffer
            for (int i = pos; i != end; ++i)
            {
                if (localBuffer[i] == '\n')
                {
                    int lineEnd = i;
                    // i != pos keeps the check within this line, avoiding index -1 when pos is 0.
                    if ((i != pos) && (localBuffer[i - 1] == '\r'))
                    {
                        --lineEnd;
                    }

                    // For "ab\r\n" at pos 0: i is 3, lineEnd 2, the result "ab", and pos becomes
                    // 4.
                    String res = new String(localBuffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80)
            {
                @Override public String toString()
                {
                    int length = count;
                    // Covers a '\r' that ended the previous chunk as well as one just before '\n'
                    // in this chunk.
                    if ((length > 0) && (buf[length - 1] == '\r'))
                    {
                        length--;
                    }
                    try
                    {
                        return new String(buf, 0, length, charset.name());
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        // Every Java platform supports UTF-8, and the constructor accepts nothing
                        // else.
                        throw new AssertionError(e);
                    }
                }
            };

            while (true)
            {
                // The first pass copies the unscanned tail; later passes copy whole chunks without
                // '\n'.
                out.write(localBuffer, pos, end - pos);
                // Mark unfilled
                end = -1;
                int bytesRead = stream.read(localBuffer, 0, localBuffer.length);

                if (bytesRead == -1)
                {
                    // Bytes gathered in out are discarded, so a final line lacking '\n' is never
                    // returned.
                    throw new EOFException();
                }

                pos = 0;
                end = bytesRead;
                for (int i = 0; i != end; ++i)
                {
                    if (localBuffer[i] == '\n')
                    {
                        int bufPos = pos;
                        pos = i + 1;
                        // Skips an empty write when '\n' is the first byte of the chunk.
                        if (i != bufPos)
                        {
                            out.write(localBuffer, bufPos, i - bufPos);
                        }

                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException
    {
        synchronized (stream)
        {
            // A second close is a no-op, so the stream is closed only once.
            if (buffer != null)
            {
                buffer = null;
                stream.close();
            }
        }
    }
}
