/* Stand-in for the image loader's QueueProcessingType (obfuscated name g). */
package com.d.a.b.a;

public enum g {
    FIFO, LIFO
}
