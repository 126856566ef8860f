/*
 * Reads profile and level bits from a bit reader and builds a codec string such as dvhe.08.06.
 * Profiles other than 4, 5, 7, 8, 9 and 10 give null.
 */
package unnamed;

public final class DolbyVisionCodecInfo {

  public final String codecString;

  /**
   * Profile and level are accepted, but only the codec string is stored.
   */
  private DolbyVisionCodecInfo(int profile, int level, String codecString) {
    this.codecString = codecString;
  }

  public static DolbyVisionCodecInfo parse(BitReader data) {
    data.skip(2);
    int header = data.readUnsignedByte();
    // This byte holds the profile in its top seven bits and the level's high bit in bit 0.
    int profile = header >> 1;
    int levelHighBit = header & 1;
    // The top five bits of the next byte are the level's low bits.
    int levelLowBits = data.readUnsignedByte() >> 3;
    String codecPrefix;
    if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
      codecPrefix = "dvhe";
    } else if (profile == 9) {
      codecPrefix = "dvav";
    } else if (profile == 10) {
      codecPrefix = "dav1";
    } else {
      return null;
    }
    // For example, header 0x11 gives profile 8 with high bit 1, and a next byte of 0x30 gives low
    // bits 6. The level is then 6 | 32 = 38, and the string is dvhe.08.38.
    int level = levelLowBits | levelHighBit << 5;
    String codecString =
        codecPrefix + (profile < 10 ? ".0" : ".") + profile + (level < 10 ? ".0" : ".") + level;
    return new DolbyVisionCodecInfo(profile, level, codecString);
  }
}
