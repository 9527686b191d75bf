package flatbuffer;

import buffers.DefaultBuffers;

import java.nio.ByteBuffer;

/**
 * Points at one table inside a ByteBuffer and reads its vtable entries. Call init before offset.
 */
public class FlatTable {
    public ByteBuffer bb;
    public int vtableLength;
    public int bbPos;
    public int pos; 

    public FlatTable() {
        if (DefaultBuffers.instance==null) {
            DefaultBuffers.instance = new DefaultBuffers();
        }
    }

    // Reads a vtable entry; entries past the end of the vtable count as absent.
    public final int offset(int vid) {
        return vid < vtableLength ? bb.getShort(bbPos + vid) : 0;
    }

    public final void init(int position, ByteBuffer bb) {
        this.bb = bb;
        int length;
        if(bb != null){
            this.pos = position;
            // The table starts with the distance back to its vtable.
            int vtableStart = position - bb.getInt(position);
            this.bbPos = vtableStart;
            // The first short of the vtable is its length, and offset() treats any vid at or
            // beyond it as absent.
            length = this.bb.getShort(vtableStart);
        }else {
            // With a null buffer the vtable length is zero, so offset() returns 0 for every vid
            // without reading bb.
            this.pos = 0;
            this.bbPos = 0;
            length=0;
        }
        vtableLength = length;
    }
}
