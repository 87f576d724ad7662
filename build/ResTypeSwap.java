/*
 * Rewrites a built resource apk and the generated R.java sources so that each 0x7f resource id
 * whose type byte is one of two given types carries the other type instead. The apk is copied
 * entry by entry to a sibling .tmp file. On the way, resources.arsc is rebuilt by swapTable and
 * every binary XML entry is patched in place by swapXml, and the .tmp file then replaces the apk.
 * Every path goes through swapId and swapType, which read the static typeA and typeB, so main must
 * set those two before anything else runs.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps two type ids of the app's package (0x7f) after aapt has run.
 *
 * aapt 1 insists that attr is the package's first type (0x01), while the ids that the code holds
 * put anim at 0x01 and attr at 0x04. build/prepare.sh hands aapt a public.xml with those two type
 * ids swapped; this tool swaps them back everywhere aapt wrote them: the resource table
 * (type chunks, type names, references, style keys), every compiled XML file of the resource apk,
 * and the generated R classes.
 *
 * Usage: java build/ResTypeSwap.java TYPE_A TYPE_B RESOURCE_APK R_SOURCE_DIR
 */
public final class ResTypeSwap {

    private static int typeA;
    private static int typeB;

    public static void main(String[] args) throws IOException {
        // Integer.decode accepts decimal, 0x hex or leading-zero octal, so 1 and 0x01 name the
        // same type; a bad or missing argument throws before any file is opened.
        typeA = Integer.decode(args[0]);
        typeB = Integer.decode(args[1]);
        swapApk(Path.of(args[2]));
        swapRClasses(Path.of(args[3]));
    }

    /**
     * Bits 24-31 hold the package and bits 16-23 the type, and any other package passes through
     * unchanged. Example with typeA 0x01 and typeB 0x04: 0x7f010003 & 0xff00ffff is 0x7f000003,
     * and OR 0x04 << 16 gives 0x7f040003. Going the other way, 0x7f040003 turns back into
     * 0x7f010003, while 0x7f020005 stays as it is.
     */
    private static int swapId(int id) {
        if ((id >>> 24) != 0x7f) {
            return id;
        }
        int type = (id >>> 16) & 0xff;
        if (type == typeA) {
            return (id & 0xff00ffff) | (typeB << 16);
        }
        if (type == typeB) {
            return (id & 0xff00ffff) | (typeA << 16);
        }
        return id;
    }

    private static int swapType(int type) {
        return type == typeA ? typeB : type == typeB ? typeA : type;
    }

    // ---- resource apk ----

    private static void swapApk(Path apk) throws IOException {
        // The apk is replaced only after both streams have closed, so if any step throws, the apk
        // is left as it was.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                // swapTable returns a new array because it may reorder chunks, whereas swapXml
                // edits data in place through the buffer that wraps it.
                if (e.getName().equals("resources.arsc")) {
                    data = swapTable(data);
                } else if (isBinaryXml(data)) {
                    swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), 0);
                }
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // A STORED entry needs its size, compressed size and CRC before it is written; its
                // bytes are not compressed, so both sizes equal data.length.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Checks for the little-endian header of an XML chunk: type 0x0003 followed by header size
     * 0x0008.
     */
    private static boolean isBinaryXml(byte[] d) {
        return d.length > 8 && d[0] == 0x03 && d[1] == 0x00 && d[2] == 0x08 && d[3] == 0x00;
    }

    // ---- resources.arsc ----

    private static byte[] swapTable(byte[] data) {
        // Walks the top-level chunks by their size fields, up to the total size given in the table
        // header. Only package chunks (0x0200) are rebuilt, and every other chunk is copied
        // unchanged. swapPackage returns exactly chunkSize bytes, so the offset of every later
        // chunk stays the same.
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int headerSize = b.getShort(2) & 0xffff;
        int size = b.getInt(4);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        out.write(data, 0, headerSize);
        int pos = headerSize;
        while (pos < size) {
            int type = b.getShort(pos) & 0xffff;
            int chunkSize = b.getInt(pos + 4);
            if (type == 0x0200) {
                byte[] pkg = swapPackage(b, pos, chunkSize);
                out.write(pkg, 0, pkg.length);
            } else {
                out.write(data, pos, chunkSize);
            }
            pos += chunkSize;
        }
        return out.toByteArray();
    }

    /**
     * The package header holds the id at +8, then a 256-byte name, then the type string pool
     * offset at +268. Working on a copy leaves the source buffer untouched, and a package other
     * than 0x7f comes back as that plain copy.
     */
    private static byte[] swapPackage(ByteBuffer b, int start, int size) {
        int headerSize = b.getShort(start + 2) & 0xffff;
        int id = b.getInt(start + 8);
        int typeStrings = b.getInt(start + 8 + 4 + 256);
        byte[] data = new byte[size];
        b.get(start, data, 0, size);
        if (id != 0x7f) {
            return data;
        }
        ByteBuffer p = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // type names: the name of type n is string n-1 of the type string pool
        int poolHeader = p.getShort(typeStrings + 2) & 0xffff;
        // The pool header is followed by one 4-byte offset per string, so trading two offsets
        // swaps the two names without moving any string data; with types 1 and 4, the offsets at
        // +0 and +12 trade places.
        int count = p.getInt(typeStrings + 8);
        if (typeA <= count && typeB <= count) {
            int oa = typeStrings + poolHeader + 4 * (typeA - 1);
            int ob = typeStrings + poolHeader + 4 * (typeB - 1);
            int va = p.getInt(oa);
            p.putInt(oa, p.getInt(ob));
            p.putInt(ob, va);
        }
        // the type chunks: new ids, references inside, and the order of their ids
        List<int[]> groups = new ArrayList<>(); // {newTypeId, start, end}
        // A spec chunk always opens a new group, while a type chunk opens one only when its new id
        // differs from the last group's id. Any other chunk after the first type chunk gets the
        // key Integer.MAX_VALUE, so it sorts last.
        int pos = headerSize;
        int firstTypeChunk = -1;
        while (pos < size) {
            int type = p.getShort(pos) & 0xffff;
            int chunkSize = p.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                if (firstTypeChunk < 0) {
                    firstTypeChunk = pos;
                }
                int newId = swapType(p.get(pos + 8) & 0xff);
                p.put(pos + 8, (byte) newId);
                if (type == 0x0201) {
                    swapEntries(p, pos);
                }
                if (type == 0x0202 || groups.isEmpty() || groups.get(groups.size() - 1)[0] != newId) {
                    groups.add(new int[] {newId, pos, pos + chunkSize});
                } else {
                    groups.get(groups.size() - 1)[2] = pos + chunkSize;
                }
            } else if (firstTypeChunk >= 0) {
                groups.add(new int[] {Integer.MAX_VALUE, pos, pos + chunkSize});
            }
            pos += chunkSize;
        }
        if (firstTypeChunk < 0) {
            return data;
        }
        // The sort is stable, so groups with equal keys keep their order. With types 1 and 4,
        // groups keyed 4, 2, 3, 1 come out as 1, 2, 3, 4.
        groups.sort((x, y) -> Integer.compare(x[0], y[0]));
        byte[] sorted = new byte[size];
        // Bytes before the first type chunk stay where they are, and the groups cover the rest of
        // the chunk exactly. Offsets inside a chunk are relative to that chunk, so they still hold
        // after it moves.
        System.arraycopy(data, 0, sorted, 0, firstTypeChunk);
        int w = firstTypeChunk;
        for (int[] g : groups) {
            System.arraycopy(data, g[1], sorted, w, g[2] - g[1]);
            w += g[2] - g[1];
        }
        return sorted;
    }

    private static void swapEntries(ByteBuffer p, int chunk) {
        int headerSize = p.getShort(chunk + 2) & 0xffff;
        int flags = p.get(chunk + 9) & 0xff;
        int entryCount = p.getInt(chunk + 12);
        int entriesStart = chunk + p.getInt(chunk + 16);
        // A sparse slot holds a 16-bit entry index followed by a 16-bit offset in 4-byte units, so
        // a stored 3 means byte 12. A dense slot holds a byte offset, where -1 means the entry has
        // no value.
        boolean sparse = (flags & 0x01) != 0;
        for (int i = 0; i < entryCount; i++) {
            int offset;
            if (sparse) {
                offset = (p.getShort(chunk + headerSize + 4 * i + 2) & 0xffff) * 4;
            } else {
                offset = p.getInt(chunk + headerSize + 4 * i);
                if (offset == -1) {
                    continue;
                }
            }
            int e = entriesStart + offset;
            int entrySize = p.getShort(e) & 0xffff;
            int entryFlags = p.getShort(e + 2) & 0xffff;
            // A map entry (flag 0x0001) holds the parent id at +8 and the pair count at +12,
            // followed after its header by 12-byte pairs, each a key and a value. Any other entry
            // holds a single value after its header.
            if ((entryFlags & 0x0001) != 0) {
                p.putInt(e + 8, swapId(p.getInt(e + 8))); // parent
                int mapCount = p.getInt(e + 12);
                int m = e + entrySize;
                for (int j = 0; j < mapCount; j++, m += 12) {
                    p.putInt(m, swapId(p.getInt(m))); // key (an attr)
                    swapValue(p, m + 4);
                }
            } else {
                swapValue(p, e + entrySize);
            }
        }
    }

    private static void swapValue(ByteBuffer p, int v) {
        // Only references and attribute references (0x01, 0x02) and their dynamic forms (0x07,
        // 0x08) carry an id here. Strings and integers are left alone even when their data looks
        // like a 0x7f id.
        int dataType = p.get(v + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            p.putInt(v + 4, swapId(p.getInt(v + 4)));
        }
    }

    // ---- compiled XML ----

    private static void swapXml(ByteBuffer x, int start) {
        int headerSize = x.getShort(start + 2) & 0xffff;
        int size = x.getInt(start + 4);
        int pos = start + headerSize;
        while (pos < start + size) {
            int type = x.getShort(pos) & 0xffff;
            int chunkHeader = x.getShort(pos + 2) & 0xffff;
            int chunkSize = x.getInt(pos + 4);
            if (type == 0x0180) { // resource map: the attr ids of the names
                for (int i = pos + chunkHeader; i < pos + chunkSize; i += 4) {
                    x.putInt(i, swapId(x.getInt(i)));
                }
            } else if (type == 0x0102) { // start element: its attributes' typed values
                // The element body gives the attribute start at +8, the attribute size at +10 and
                // the attribute count at +12; within each attribute, the typed value sits 12 bytes
                // in.
                int ext = pos + chunkHeader;
                int attrStart = x.getShort(ext + 8) & 0xffff;
                int attrSize = x.getShort(ext + 10) & 0xffff;
                int attrCount = x.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) {
                    swapValue(x, ext + attrStart + i * attrSize + 12);
                }
            } else if (type == 0x0104) { // CDATA
                swapValue(x, pos + chunkHeader + 4);
            }
            pos += chunkSize;
        }
    }

    // ---- R classes ----

    private static void swapRClasses(Path dir) throws IOException {
        // Only lowercase eight-digit hex matches, and the word boundary rejects longer runs of
        // digits. With types 1 and 4, 0x7f010003 becomes 0x7f040003.
        Pattern id = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})\\b");
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) {
            files = s.filter(f -> f.getFileName().toString().equals("R.java")).toList();
        }
        for (Path f : files) {
            String src = Files.readString(f);
            Matcher m = id.matcher(src);
            StringBuilder sb = new StringBuilder(src.length());
            while (m.find()) {
                int t = swapType(Integer.parseInt(m.group(1), 16));
                m.appendReplacement(sb, String.format("0x7f%02x%s", t, m.group(2)));
            }
            m.appendTail(sb);
            Files.writeString(f, sb.toString());
        }
    }
}
