/*
 * Plain holder of one barrage's settings, with a getter and setter per field and no checks. Colour
 * channels, size, speed and direction are stored as given, so any range the watch expects must be
 * kept by the code that fills them. content and filePath start empty and become null only if a
 * setter passes null.
 */
package lenovo.sport.commponent.module.device.work;

/**
 * A barrage (scrolling text) sent to the watch: colours, size, speed, direction and the text or
 * image; BarrageOrder packs it into the command bytes.
 */
public class TranBarrageBean {
    /** barrage number */
    private int num;
    /** background colour */
    private int r;
    /**
     * g and b complete the background colour with r. Each channel is its own int, not a packed
     * colour value.
     */
    private int g;
    private int b;
    /** text colour */
    private int font_r;
    /**
     * Green and blue of the text colour, one int each, as for the background.
     */
    private int font_g;
    private int font_b;
    /** size index 0..3 */
    private int fontSize;
    /**
     * Stored as given; no range is enforced here.
     */
    private int speed;
    private int direction;
    /** 0 text, 1 the image just transferred */
    private int type;
    /**
     * The text used when type is 0; starts empty.
     */
    private String content = "";
    /** the rendered barrage image */
    private String filePath = "";

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getG() {
        return g;
    }

    public void setG(int g) {
        this.g = g;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public int getFont_r() {
        return font_r;
    }

    public void setFont_r(int font_r) {
        this.font_r = font_r;
    }

    public int getFont_g() {
        return font_g;
    }

    public void setFont_g(int font_g) {
        this.font_g = font_g;
    }

    public int getFont_b() {
        return font_b;
    }

    public void setFont_b(int font_b) {
        this.font_b = font_b;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
