/*
 * Slicing helpers: splitData cuts an array into fixed-size pieces, and the two counting methods
 * give the number of pieces by rounding up.
 */
package com.lordanix.siflicore.util;

import java.util.ArrayList;

public class DataTool
{
    /**
     * 分割数据
     * @param willSplitBytes
     * @param splitSize
     * @return 分割后的数据，为[]byte 类型
     */
    public static ArrayList<byte[]> splitData(byte[] willSplitBytes , int splitSize)
    {
        ArrayList<byte[]> frames = new ArrayList<>();

        if(splitSize <= 0)
        {
            // A split size of zero or less returns a one-element list holding the same input
            // array, not a copy.
            frames.add(willSplitBytes);
        }
        else
        {
            int remash = willSplitBytes.length % splitSize == 0?0:1;
            // Example: length 10 and size 4 gives 2 + 1 = 3 pieces; an empty array gives none.
            int count = willSplitBytes.length/splitSize + remash;// 计算有多少片

            for(int i = 0 ; i < count ;i++)
            {
                int index = i*splitSize;
                if(i < count-1)
                {
                    frames.add(ByteUtil.copyFrom(willSplitBytes,index,splitSize));
                }
                else
                {
                    // The last piece takes whatever remains, so the example above yields lengths
                    // 4, 4 and 2.
                    frames.add(ByteUtil.copyFrom(willSplitBytes, index, willSplitBytes.length - index));
                }
            }
        }

        return frames;
    }

    /**
     * 计算分包的数量
     * @param totalSize
     * @param maxFrameSize
     * @return
     */
    public static int computeSliceCount(long totalSize , int maxFrameSize)
    {

        // maxFrameSize must be non-zero, or this throws ArithmeticException. Example: 1000 and 247
        // give 4 + 1 = 5.
        int remashCount = totalSize % maxFrameSize == 0?0:1;
        int frameCount = (int)(totalSize / maxFrameSize) +remashCount;//计算有多少数据帧

        return  frameCount;
    }

    public static int calculateFileBlock(int dataLen , int blockLen)
    {
        // The same ceiling division for ints: 8 and 4 give 2, while 9 and 4 give 3.
        int remashCount = dataLen % blockLen >0?1:0;
        return dataLen / blockLen + remashCount;

    }

}
