// Stand-in for the game server (not the real one): builds one reply payload in the layout the
// client's readData chain reads. Big-endian, strings as DataOutputStream.writeUTF.
package gameserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

final class Out {
    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
    private final DataOutputStream d = new DataOutputStream(buf);

    private interface W { void run() throws IOException; }

    private Out w(W w) {
        try { w.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    Out b(int v) { return w(() -> d.writeByte(v)); }
    Out s(int v) { return w(() -> d.writeShort(v)); }
    Out i(int v) { return w(() -> d.writeInt(v)); }
    Out u(String v) { return w(() -> d.writeUTF(v == null ? "" : v)); }
    Out z(boolean v) { return w(() -> d.writeBoolean(v)); }

    byte[] bytes() { return buf.toByteArray(); }
}
