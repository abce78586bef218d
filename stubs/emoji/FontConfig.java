// Stand-in for EmojiCompat's font request config: holds its metadata loader.
package emoji;

public final class FontConfig {
   public final MetadataLoader metadataLoader;

   public FontConfig(MetadataLoader loader) {
      this.metadataLoader = loader;
   }
}
