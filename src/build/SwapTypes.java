/*
 * Rewrites an .ap_ archive so that resource type ids A and B trade places wherever they occur.
 * main loads every zip entry, sends resources.arsc to table and binary XML entries to xml, then
 * writes the entries in their original order to a .tmp file and moves it over the input. table and
 * xml walk chunks by their size fields, while pkg, value and swap edit ids in place in each
 * entry's array.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * aapt1 always gives the attr type the first type id (0x7f01), while the committed R.java has anim
 * at 0x7f01 and attr at 0x7f03. public.xml pins attr at 0x7f01 and anim at 0x7f03 with R.java's
 * entry numbers; this swaps the two type ids in the linked resources (the table and every compiled
 * XML file of the .ap_), so both types end up at R.java's values. The generated library R classes
 * get the same swap in android-res.sh.
 * usage: java SwapTypes.java resources.ap_
 */
public class SwapTypes {
    static final int A = 0x01, B = 0x03;

    public static void main(String[] args) throws IOException {
        Path ap = Paths.get(args[0]);
        Map<ZipEntry, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(ap))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) entries.put(e, in.readAllBytes());
        }
        Path tmp = Paths.get(ap + ".tmp");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Map.Entry<ZipEntry, byte[]> e : entries.entrySet()) {
                // wrap shares the entry's array, so the edits made through b are what the later
                // write sends out.
                ByteBuffer b = ByteBuffer.wrap(e.getValue()).order(ByteOrder.LITTLE_ENDIAN);
                String name = e.getKey().getName();
                if (name.equals("resources.arsc")) table(b);
                else if (name.endsWith(".xml") && b.limit() > 8 && b.getShort(0) == 0x0003) xml(b);
                ZipEntry z = new ZipEntry(name);
                z.setMethod(e.getKey().getMethod());
                // ZipOutputStream needs the CRC and size before a STORED entry is written,
                // otherwise putNextEntry throws; deflated entries get them computed while writing.
                if (z.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(e.getValue());
                    z.setCrc(crc.getValue());
                    z.setSize(e.getValue().length);
                }
                out.putNextEntry(z);
                out.write(e.getValue());
                out.closeEntry();
            }
        }
        // The original is replaced only after the full copy is written, so a failure at any
        // earlier point leaves it intact.
        Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
    }

    static int swap(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // Example: 0x7f010005 becomes 0x7f030005 and back again, while 0x7f020005 and ids whose
        // top byte is not 0x7f are returned unchanged; the mask keeps the package and entry bits.
        return t == A ? (id & 0xff00ffff) | (B << 16) : t == B ? (id & 0xff00ffff) | (A << 16) : id;
    }

    /** A Res_value at p: references and attribute references are swapped. */
    static void value(ByteBuffer b, int p) {
        // Byte 3 of a Res_value is its data type and bytes 4 to 7 are its data; only these four
        // types hold ids, so other values stay as they are.
        int type = b.get(p + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(p + 4, swap(b.getInt(p + 4)));
    }

    static void table(ByteBuffer b) {
        for (int c = b.getShort(2) & 0xffff; c < b.limit(); c += b.getInt(c + 4)) {
            if (b.getShort(c) == 0x0200) pkg(b, c);
        }
    }

    static void pkg(ByteBuffer b, int p) {
        // Offset 268 of the package header says where its type-name string pool starts; type ids
        // are 1-based, so exchanging offset slots A-1 and B-1 swaps the two names.
        int pool = p + b.getInt(p + 268);
        int count = b.getInt(pool + 8), offsets = pool + (b.getShort(pool + 2) & 0xffff);
        if (count >= B) {
            int o = b.getInt(offsets + 4 * (A - 1));
            b.putInt(offsets + 4 * (A - 1), b.getInt(offsets + 4 * (B - 1)));
            b.putInt(offsets + 4 * (B - 1), o);
        }
        int end = p + b.getInt(p + 4);
        for (int c = p + (b.getShort(p + 2) & 0xffff); c < end; c += b.getInt(c + 4)) {
            short type = b.getShort(c);
            // Type-spec and type chunks both keep their type id in the byte at offset 8.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(c + 8) & 0xff;
                b.put(c + 8, (byte) (id == A ? B : id == B ? A : id));
            }
            if (type != 0x0201) continue;
            int entries = b.getInt(c + 12), start = c + b.getInt(c + 16), index = c + (b.getShort(c + 2) & 0xffff);
            for (int i = 0; i < entries; i++) {
                int o = b.getInt(index + 4 * i);
                if (o == -1) continue;
                int e = start + o, size = b.getShort(e) & 0xffff;
                // A simple entry is followed by one Res_value; a complex one has a parent id at
                // offset 8, a map count at 12, and 12-byte maps of attribute id plus Res_value.
                if ((b.getShort(e + 2) & 0x0001) == 0) {
                    value(b, e + size);
                    continue;
                }
                b.putInt(e + 8, swap(b.getInt(e + 8)));
                for (int m = 0, n = b.getInt(e + 12); m < n; m++) {
                    int map = e + size + 12 * m;
                    b.putInt(map, swap(b.getInt(map)));
                    value(b, map + 4);
                }
            }
        }
    }

    static void xml(ByteBuffer b) {
        for (int c = b.getShort(2) & 0xffff; c < b.limit(); c += b.getInt(c + 4)) {
            short type = b.getShort(c);
            if (type == 0x0180) {
                for (int i = c + (b.getShort(c + 2) & 0xffff); i < c + b.getInt(c + 4); i += 4) b.putInt(i, swap(b.getInt(i)));
            } else if (type == 0x0102) {
                // The attribute extension gives the first attribute's offset, the attribute size
                // and the count; each attribute's Res_value starts 12 bytes in.
                int ext = c + (b.getShort(c + 2) & 0xffff);
                int start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) value(b, ext + start + size * i + 12);
            }
        }
    }
}
