/*
 * Maps a styleable attribute set for a crop view: ImageCropView holds nine attribute ids, and each
 * constant below is the position of one of them in that array, in alphabetical name order.
 */
package ui.cropview;

public final class ImageCropViewStyleable {
    public static final int[] ImageCropView = new int[]{
            2130968857, 2130968858, 2130968859, 2130968860,
            2130968861, 2130968862, 2130969027, 2130969083,
            2130969084};
    /**
     * Reordering the array means renumbering these indexes.
     */
    public static final int ImageCropView_gridInnerColor = 0;
    public static final int ImageCropView_gridInnerStroke = 1;
    public static final int ImageCropView_gridLeftRightMargin = 2;
    public static final int ImageCropView_gridOuterColor = 3;
    public static final int ImageCropView_gridOuterStroke = 4;
    public static final int ImageCropView_gridTopBottomMargin = 5;
    public static final int ImageCropView_outsideLayerColor = 6;
    public static final int ImageCropView_setInnerGridMode = 7;
    public static final int ImageCropView_setOuterGridMode = 8;
}
