/*
 * Caches images in the shared static iImageVector, one IImage entry per resource path with a use
 * count. getImage returns the cached Image or creates and stores a new entry, and clearImage
 * decrements the count and frees the image once it reaches zero. The player, hero and enemy clear
 * methods build resource paths from Member fields or an equipment array and pass them to
 * clearImage, so they release only entries whose path strings match exactly what was passed to
 * getImage. For an image to be freed, each getImage call needs a matching clearImage call. The
 * remaining helpers convert between ints and big-endian byte arrays.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public class InitIMG
{
    /**
     * Shared by every caller; entries are matched by exact resPath string equality, so "/a.png"
     * and "a.png" are separate cache entries.
     */
    public static Vector iImageVector = new Vector();
    
    public static final int indispensabelChunk[] = new int[]
    { 0x49484452, 0x504c5445, 0x74524e53, 0x49444154 };// 图片资源必要块

    public static final int pngHeader[] = new int[]
    { 0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a }; // png文件头

    public static final int pngIend[] = new int[]
    { 0x00, 0x00, 0x00, 0x00, 0x49, 0x45, 0x4e, 0x44, 0xae, 0x42, 0x60, 0x82 }; // IEND块

    public static final int IHDR_4[] = new int[]
    { 0x03, 0x00, 0x00 };
    
    private InitIMG()
    {

    }

    /**
     * Does a linear search by path, and on a hit bumps the entry's use count and returns its
     * shared Image; on a miss it constructs an IImage for the path, appends it and returns its
     * image.
     */
    public static Image getImage(String resPath)
    {
        for (int i = 0; i < iImageVector.size(); i++)
        {
            if (((IImage) iImageVector.elementAt(i)).resPath
                    .equals(resPath))
            {
                ((IImage) iImageVector
                        .elementAt(i)).useNum++;
                return ((IImage) iImageVector
                        .elementAt(i)).image;
            }
        }
        IImage iImage = new IImage(
                resPath);
        // A path is appended only after the search finds no entry with it, so getImage itself
        // never stores the same path twice.
        iImageVector.addElement(iImage);
        return iImage.image;

    }

    /**
     * Releases one use of the path; the entry is removed only when its count drops to zero or
     * below, and a path with no entry is silently ignored.
     */
    public static void clearImage(String resPath)
    {
        for (int i = 0; i < iImageVector.size(); i++)
        {
            if (((IImage) iImageVector
                    .elementAt(i)).resPath.equals(resPath))
            {
                ((IImage) iImageVector
                        .elementAt(i)).useNum--;
                // Clears the Image before dropping the reference, then removes the entry so a
                // later getImage for the same path reloads it.
                if (((IImage) iImageVector
                        .elementAt(i)).useNum <= 0)
                {
                    ((IImage) iImageVector
                            .elementAt(i)).image
                            .clear();
                    ((IImage) iImageVector
                            .elementAt(i)).image = null;
                    iImageVector
                            .removeElementAt(i);
                }
                // Stops at the first match because getImage keeps one entry per path.
                break;
            }
        }
    }

    /**
     * Ignores use counts: every entry is dropped no matter how many getImage calls it served, and
     * the vector is left empty.
     */
    public static void clearAllImage()
    {
        for (int i = 0; i < iImageVector.size(); i++)
        {
            ((IImage) iImageVector.elementAt(i)).image = null;
        }

        iImageVector.removeAllElements();
    }

    public static void clearEnemyImage()
    {
        for (int i = 0; i < iImageVector.size(); i++)
        {
            // Matches any path containing the substring "enemy" anywhere, and removes it
            // regardless of its use count.
            if (((IImage) iImageVector
                    .elementAt(i)).resPath
                    .indexOf("enemy") != -1)
            {

                ((IImage) iImageVector
                        .elementAt(i)).image
                        .clear();
                ((IImage) iImageVector
                        .elementAt(i)).image = null;

                iImageVector
                        .removeElementAt(i);
                // 删除后下一个元素移到当前位置
                i--;

            }
        }
    }

    /**
     * Rebuilds the same resource paths used when the player's images were loaded and releases each
     * one once.
     */
    public static void clearPlayerImage(
            Member player)
    {
        int index;
        // Type 2 and type 101 release a single "/monster_<ogmSex>.png" body, and type 2 also
        // releases two effect images; every other type takes the branch below.
        if (player.type == 2)
        {
            clearImage("/monster_"
                    + player.ogmSex
                    + ".png");// 魔人身体
            clearImage("/adtx.png");// 暗黑变身特效
            clearImage("/wudi.png");// 无敌
        }
        else if (player.type == 101)// 小精灵
        {
            clearImage("/monster_"
                    + player.ogmSex
                    + ".png");// 精灵
        }
        else
        // 人
        {
            // isMa == -1 selects the unmounted set. The body index is yifu unless yifu is -1, in
            // which case ogmType is used; for example, ogmSex 1, yifu -1 and ogmType 3 give
            // "/jiao1_3.png" and "/tou1_3.png".
            if (player.isMa == -1)
            {
                player.ma = null;
                if (player.yifu == -1)
                {
                    index = player.ogmType;
                }
                else
                {
                    index = player.yifu;
                }
                clearImage("/jiao"
                        + player.ogmSex + "_"
                        + index + ".png");
                clearImage("/tou"
                        + player.ogmSex + "_"
                        + player.ogmType
                        + ".png");
                // ogmType 0 or 1 share fixed weapon and effect images, while other types use
                // "/wq<wuqiType>_<wuqi>.png"; for example, wuqiType 2 and wuqi 5 give "/wq2_5.png"
                // and "/tx2_0.png".
                if (player.ogmType == 0
                        || player.ogmType == 1)
                {
                    clearImage("/wqsan.png");
                    clearImage("/txsan.png");
                }
                else
                {
                    clearImage(
                            "/wq"
                                    + player.wuqiType
                                    + "_"
                                    + player.wuqi
                                    + ".png");
                    clearImage(
                            "/tx"
                                    + player.wuqiType
                                    + "_0.png");
                }
            }
            else
            {

                if (player.yifu == -1)
                    index = player.ogmType;
                else
                    index = player.yifu;

                // isMa below 100, other than 21 and 22, uses the "/majiao" and "/matou" paths; any
                // other isMa uses the "zhan" variants. Both forms also release "/ma<isMa>.png".
                if (player.isMa < 100
                        && player.isMa != 21
                        && player.isMa != 22)
                {
                    clearImage(
                            "/majiao"
                                    + player.ogmSex
                                    + "_"
                                    + index
                                    + ".png");
                    clearImage(
                            "/matou"
                                    + player.ogmSex
                                    + "_"
                                    + player.ogmType
                                    + ".png");
                    clearImage(
                            "/ma"
                                    + player.isMa
                                    + ".png");
                }
                else
                {
                    clearImage(
                            "/majiaozhan"
                                    + player.ogmSex
                                    + "_"
                                    + index
                                    + ".png");
                    clearImage(
                            "/matouzhan"
                                    + player.ogmSex
                                    + "_"
                                    + player.ogmType
                                    + ".png");
                    clearImage(
                            "/ma"
                                    + player.isMa
                                    + ".png");
                }

                if (player.ogmType == 0
                        || player.ogmType == 1)
                {
                    if (player.isMa < 100
                            && player.isMa != 21
                            && player.isMa != 22)
                    {
                        clearImage("/mawqsan.png");
                        clearImage("/txsan.png");
                    }
                    else
                    {
                        clearImage("/mawqsan.png");
                        clearImage("/txsan.png");
                    }
                }
                else
                {
                    if (player.isMa < 100
                            && player.isMa != 21
                            && player.isMa != 22)
                    {
                        clearImage(
                                "/mawq"
                                        + player.wuqiType
                                        + "_"
                                        + player.wuqi
                                        + ".png");
                        clearImage(
                                "/tx"
                                        + player.wuqiType
                                        + "_0.png");
                    }
                    else
                    {
                        clearImage(
                                "/mawq"
                                        + player.wuqiType
                                        + "_"
                                        + player.wuqi
                                        + ".png");
                        clearImage(
                                "/tx"
                                        + player.wuqiType
                                        + "_0.png");
                    }
                }
            }

        }
    }

    public static void clearPlayerMofa(
            Member player)
    {
        clearImage(
                "/adtx.png");// 暗黑变身身体
        clearImage(
                "/wudi.png");// 无敌特效
        clearImage("/bianxing.png");
    }

    /**
     * Indexes eq as rows, reading eq[0][0], eq[1][0], eq[1][1], eq[2][0], eq[4][0] and eq[5][0],
     * so eq must have at least six rows, each non-empty, and row 1 needs two entries when eq[1][0]
     * >= 0.
     */
    public static void clearHeroImage(
            int[][] eq, int sex)
    {
        // A non-negative eq[1][0] selects the "/ma-" prefixed set, whose first image is named by
        // eq[1][1].
        if (eq[1][0] >= 0)
        {
            clearImage("/ma-"
                    + eq[1][1] + ".png");
            clearImage("/ma-wq"
                    + eq[0][0] + ".png");

            if (eq[2][0] > 0)
            {
                // The name is concatenated, not added: sex 0 and eq[2][0] 5 give "/ma-sex035.png",
                // and any value of 0 or less falls back to "/ma-sex030.png".
                clearImage("/ma-sex"
                        + sex + "3"
                        + eq[2][0] + ".png");
            }
            else
            {
                clearImage("/ma-sex"
                        + sex + "30.png");
            }

            if (eq[4][0] > 0)
            {
                clearImage("/ma-shou"
                        + sex + "3"
                        + eq[4][0] + ".png");
            }
            else
            {
                clearImage("/ma-shou"
                        + sex + "30.png");
            }

            if (eq[5][0] > 0)
            {
                clearImage("/ma-jiao"
                        + sex + "3"
                        + eq[5][0] + ".png");
            }
            else
            {
                clearImage("/ma-jiao"
                        + sex + "30.png");
            }

        }
        else
        {
            // The weapon image is released only when eq[0][0] is not -1; the other three slots
            // always release either their numbered image or the "30" default.
            if (eq[0][0] != -1)
            {
                clearImage("/wq"
                        + eq[0][0] + ".png");
            }

            if (eq[2][0] > 0)
            {
                clearImage("/sex"
                        + sex + "3"
                        + eq[2][0] + ".png");
            }
            else
            {
                clearImage("/sex"
                        + sex + "30.png");

            }

            if (eq[4][0] > 0)
            {
                clearImage("/shou"
                        + sex + "3"
                        + eq[4][0] + ".png");
            }
            else
            {
                clearImage("/shou"
                        + sex + "30.png");
            }

            if (eq[5][0] > 0)
            {
                clearImage("/jiao"
                        + sex + "3"
                        + eq[5][0] + ".png");
            }
            else
            {
                clearImage("/jiao"
                        + sex + "30.png");
            }
        }
    }

    /**
     * Returns null instead of throwing when Image.createImage fails, after printing the stack
     * trace, so callers must check for null.
     */
    public static final Image createImage(
            String src)
    {
        Image image = null;
        try
        {
            image = Image.createImage(src);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Produces four bytes, most significant first: 258 shifts to {0, 0, 1, 2}, and 0x01020304
     * gives {1, 2, 3, 4}.
     */
    public static byte[] int2ByteArr(int var)
    {
        byte[] bits = new byte[4];
        for (int i = 0; i < bits.length; i++)
        {
            // 0xff:00000000 00000000 00000000
            // 11111111
            bits[i] = (byte) ((var >> ((3 - i)
                    * 8)) & 0xff);
        }
        return bits;
    }

    /**
     * Accepts at most four bytes and right-aligns them into four unsigned slots, so missing
     * leading bytes count as zero.
     */
    public static int byteArr2Int(byte[] aByte)
    {
        int[] result = new int[4];
        for (int i = 0; i < aByte.length; i++)
        {
            // Java bytes are signed, so a negative byte has 256 added: 0xFF is read as -1 and
            // stored as 255.
            result[i + (4 - aByte.length)] = aByte[i];
            if (result[i + (4 - aByte.length)] < 0)
            {
                result[i + (4 - aByte.length)] = aByte[i]
                        + 256;
            }
        }
        // Recombines the slots big-endian: {0x01, 0xFF} becomes slots {0, 0, 1, 255}, giving 0x1FF
        // = 511.
        return (result[0] << 24 | (result[1] << 16)
                | (result[2] << 8) | (result[3]));
    }

    /**
     * Keeps only the low 8 bits of each int, so 0x89 becomes the byte -119; values above 255 lose
     * their higher bits.
     */
    public static byte[] intArr2ByteArr(
            int[] intArr)
    {
        byte[] by = new byte[intArr.length];
        for (int i = 0; i < by.length; i++)
        {
            by[i] = (byte) intArr[i];
        }
        return by;
    }

}
