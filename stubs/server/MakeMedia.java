// Stand-in helper: writes the placeholder media of the content-server stand-in into data/media/
// (solid-colour PNG/JPEG pictures and short ".mp4" files: an ftyp box and an mdat box of filler bytes,
// not a decodable video). Run once from the project root: java stubs/server/MakeMedia.java
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

public class MakeMedia {
    static final File DIR = new File(System.getProperty("data", "stubs/server/data"), "media");

    public static void main(String[] args) throws Exception {
        DIR.mkdirs();
        int[] colours = {0xE53935, 0x43A047, 0x1E88E5, 0xFDD835, 0x8E24AA, 0x00ACC1};
        for (int i = 0; i < 6; i++) {
            image("cover_" + (i + 1) + ".png", 180, 320, "png", colours[i]);
            image("photo_" + (i + 1) + ".jpg", 360, 640, "jpg", colours[5 - i]);
        }
        for (int i = 0; i < 3; i++) image("banner_" + (i + 1) + ".png", 640, 280, "png", colours[i * 2]);
        String[] flags = {"us", "de", "jp", "sg"};
        for (int i = 0; i < flags.length; i++) image("flag_" + flags[i] + ".png", 48, 32, "png", colours[i + 1]);
        for (int i = 0; i < 3; i++) {
            video("preview_" + (i + 1) + ".mp4", 6 * 1024, i);
            video("video_" + (i + 1) + ".mp4", (24 + 16 * i) * 1024, 10 + i);
        }
    }

    static void image(String name, int w, int h, String format, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ImageIO.write(img, format, new File(DIR, name));
    }

    static void video(String name, int size, long seed) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        byte[] filler = new byte[size - out.size() - 8];
        new Random(seed).nextBytes(filler);
        box(out, "mdat", filler);
        Files.write(new File(DIR, name).toPath(), out.toByteArray());
    }

    static void box(ByteArrayOutputStream out, String type, byte[] body) {
        int len = body.length + 8;
        out.write(len >>> 24); out.write(len >>> 16); out.write(len >>> 8); out.write(len);
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(body);
    }
}
