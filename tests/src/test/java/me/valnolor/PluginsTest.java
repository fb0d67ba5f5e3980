/*
 * Runs each sample plugin module through org.bukkit.Server's main with scripted input and checks
 * what it prints. server() clears the plugins folder, feeds the lines through System.in, captures
 * System.out and loads the module's compiled classes. An optional edit rewrites a config file
 * between two input batches, so a test can change the config after enable or after the config has
 * been cached, which exercises reloads. assertPrinted only checks substrings, so extra output
 * never fails a test.
 */
package me.valnolor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class PluginsTest {

    /** Runs the server's main on a module's classes, as the README does; an edit {NAME, FROM, TO, LINES} then changes plugins/NAME/config.yml. */
    static String server(String folder, String lines, String... edit) throws Exception {
        delete(new File("plugins"));
        // SequenceInputStream closes the first stream once it is used up, so this close hook edits
        // the config between the first batch and the second.
        System.setIn(new SequenceInputStream(new ByteArrayInputStream((lines + "\n").getBytes()) {
            public void close() throws IOException {
                if (edit.length == 0) return;
                Path file = Path.of("plugins", edit[0], "config.yml");
                // String.replace swaps every occurrence of FROM in the file, not only the first.
                Files.writeString(file, Files.readString(file).replace(edit[1], edit[2]));
            }
        }, new ByteArrayInputStream((edit.length > 0 ? edit[3] : "").getBytes())));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // All output, including the server's, goes through System.out, and System.out is not
        // restored afterwards.
        System.setOut(new PrintStream(out));
        // Relative path: the module must already be compiled, and the test must run from a sibling
        // folder.
        Server.main(new String[] {"../" + folder + "/target/classes"});
        return out.toString();
    }

    static void delete(File file) {
        if (file.isDirectory()) for (File inside : file.listFiles()) delete(inside);
        file.delete();
    }

    static void assertPrinted(String out, String... texts) {
        for (String text : texts) assertTrue(out, out.contains(text));
    }

    @Test
    public void warn() throws Exception {
        assertPrinted(server("001_valnolor", "join Steve simplewarn.command\njoin Alex\nSteve: /warn Alex spam chat"),
                "[Alex] §cWarned by Steve\n§cReason: spam chat \n");
    }

    @Test
    public void warnRefusalsAndBroadcast() throws Exception {
        String out = server("001_valnolor", "join Steve simplewarn.command", "Warn", "false", "true", "join Alex\njoin Olga op\nSteve: /warn\n"
                + "Steve: /warn Bob x\nSteve: /warn Steve x\nSteve: /warn Olga x\nAlex: /warn Steve x\n/warn Alex x");
        assertPrinted(out, "§c/warn <player>", "§6Bob §cis not online", "warn yourself", "warn that person", "[Alex] §c[Warn]§r §r§cYou have no",
                "[Broadcast] §6Alex §cwarned by Console\n");
        assertFalse(out.contains("[Alex] §cWarned"));
    }

    @Test
    public void noHopperWithoutTheNode() throws Exception {
        // Only Bob, who lacks nohopper.craft, is refused the hopper; his chest still goes through.
        assertPrinted(server("002_valnolor", "join Bob\nBob crafts HOPPER\njoin Amy nohopper.craft\nAmy crafts HOPPER\nBob crafts CHEST"),
                "[Bob] §cBob, no hoppers for you\nBob may not craft HOPPER\nAmy crafted HOPPER\nBob crafted CHEST");
        assertPrinted(server("002_valnolor", "join Bob", "NoHopper", "true", "false", "Bob crafts HOPPER"), "[Bob] \nBob may not craft HOPPER");
    }

    @Test
    public void noSwear() throws Exception {
        // Trace: DAMN matches damn because case is ignored. Kim's gosh passes because the edit to
        // gosh lands after the config is cached. Lee's reload is refused, while Kim's clears the
        // cache, so gosh is then blocked. /noswear x prints the usage.
        String out = server("003_valnolor", "join Kim noswear.reload\njoin Lee\nLee: hi all\nLee: the DAMN\nKim: gosh", "NoSwear", "damn", "gosh",
                "Lee: /noswear reload\nLee: gosh\nKim: /noswear reload\nLee: gosh\nKim: /noswear x");
        assertPrinted(out, "<Lee> hi all\n[Lee] §cLee, no swearing\n[Broadcast] <Kim> gosh\n[Lee] §cYou have no permission to do that\n"
                + "[Broadcast] <Lee> gosh\n[Kim] §aNoSwear config reloaded\n[Lee] §cLee, no swearing\n[Kim] /noswear reload");
    }

    static final String ADMINED = "Explosion of power 0.0 at Ann\nAnn is set on fire for 100 ticks\n[Ann] §aYou are admin!\nAnn's health is set to 0.0\n";

    @Test
    public void admin() throws Exception {
        assertPrinted(server("004_valnolor", "join Ann admin.command\nAnn: /admin\nAnn: /admin me"), "[Ann] §e/admin me: §fto Admin yourself\n"
                + "[Ann] §e/setadmin <player>: §fmake others to be admin\n" + ADMINED + "[Broadcast] §6Ann §ewants admin\n");
        // The console's ANN finds Ann because player lookup ignores case.
        String out = server("004_valnolor", "join Ann", "CrazyOP", "false", "true", "/setadmin ANN");
        assertPrinted(out, ADMINED + "Ann is kicked: §cBye!\n");
        assertFalse(out.contains("[Broadcast]"));
    }

    @Test
    public void adminRefusals() throws Exception {
        String out = server("004_valnolor", "/admin\n/admin me\njoin Ann\nAnn: /admin\nAnn: /admin me\nAnn: /setadmin Ann\njoin Zed admin.command\n"
                + "Zed: /admin x\nZed: /setadmin Bob\nZed: /setadmin\nZed: /admin me x");
        // Ann's join line gives her no admin.command, so /admin, /admin me and /setadmin each give
        // this refusal.
        String no = "[Ann] §cYou have no permission to do that\n";
        assertPrinted(out, "be admin\n[Console] §c", no + no + no + "[Zed] §cSee /admin\n[Zed] §cPlayer Bob is not online\n[Zed] /setadmin <player>\n[Zed] /admin [me]");
        assertFalse(out.contains("Explosion"));
    }
}
