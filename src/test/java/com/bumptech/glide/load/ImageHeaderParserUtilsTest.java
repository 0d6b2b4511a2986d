/*
 * Checks how ImageHeaderParserUtils asks a list of ImageHeaderParser instances, in turn, for an
 * image's type and orientation. The stub parsers look only at the first byte and answer only when
 * it equals their wanted value. Each byte a stub reads from a stream is recorded in a shared list.
 * The recorded bytes show that the first parser to answer ends the search, and that every parser
 * asked reads the stream from its start, even when the caller's stream cannot mark. Null input or
 * no match gives UNKNOWN or -1.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageHeaderParserUtilsTest {

    /** Reads the first byte: orientation and type answer only when it is the byte asked for. */
    private static ImageHeaderParser parser(int wanted, List<Integer> seen) {
        return new ImageHeaderParser() {
            @Override
            public ImageType getType(InputStream is) throws IOException {
                // This consumes one byte, so the utility must rewind between parsers, or the next
                // parser would read the second byte, 1, instead of 7.
                int first = is.read();
                seen.add(first);
                return first == wanted ? ImageType.PNG : ImageType.UNKNOWN;
            }

            @Override
            public ImageType getType(ByteBuffer byteBuffer) {
                // An absolute get leaves the buffer's position where it was, so buffer input needs
                // no rewinding between parsers.
                return byteBuffer.get(0) == wanted ? ImageType.GIF : ImageType.UNKNOWN;
            }

            @Override
            public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
                int first = is.read();
                seen.add(first);
                return first == wanted ? wanted : -1;
            }

            @Override
            public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
                // The stub never answers from a buffer; only the stream overload of getOrientation
                // is exercised.
                return -1;
            }
        };
    }

    @Test
    public void firstAnswerWinsAndEachParserStartsAtTheBeginning() throws IOException {
        List<Integer> seen = new ArrayList<>();
        List<ImageHeaderParser> parsers = Arrays.asList(parser(9, seen), parser(7, seen), parser(7, seen));
        ArrayPool pool = new LruArrayPool();
        byte[] data = {7, 1, 2};

        assertEquals(7, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(data), pool));
        // Parser 9 reads 7 and declines, then parser 7 reads 7 again and answers. That gives two
        // reads of 7, and the third parser is never asked.
        assertEquals(Arrays.asList(7, 7), seen);
        seen.clear();
        // With markSupported false, the caller's stream cannot be marked, yet the same two reads
        // of 7 are expected.
        InputStream unmarkable = new ByteArrayInputStream(data) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, unmarkable, pool));
        assertEquals(Arrays.asList(7, 7), seen);
        // The buffer overload answers GIF, which tells its result apart from the stream overload's
        // PNG for the same bytes.
        assertEquals(ImageHeaderParser.ImageType.GIF, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(data)));
    }

    @Test
    public void nothingToReadOrNoMatchGivesUnknown() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(parser(9, new ArrayList<>()));
        ArrayPool pool = new LruArrayPool();
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (ByteBuffer) null));
        // A one-byte stream holding 1 matches no parser, so the orientation falls back to -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(new byte[] {1}), pool));
    }
}
