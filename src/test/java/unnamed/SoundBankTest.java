/*
 * Uses the game's own sound bank and reaches each sound's player through soundHandles into Audio's
 * players. The tests check that playing starts that sound while others keep playing, that stop
 * halts them, and that a sound that has ended can play again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import javax.microedition.media.Player;
import org.junit.Test;

public class SoundBankTest {
    private final Game game = Emulator.start();
    private final SoundBank bank = this.game.soundBank;

    private Player player(int sfxId) {
        return this.game.audio.players[this.bank.soundHandles[sfxId]];
    }

    @Test
    public void playStartsTheSoundOfThatIdAndStopStopsThemAll() {
        // Ids 9 is not among; the next step plays it before 7 and 8.
        int[] loaded = {3, 4, 5, 6, 7, 8, 10};
        for (int i = 0; i < loaded.length; ++i) {
            assertNotNull(this.player(loaded[i]));
        }

        this.bank.play(9, false);
        this.bank.play(7, false);
        this.bank.play(8, false);
        assertEquals(Player.STARTED, this.player(7).getState());
        // Starting 8 leaves 7 playing; 6 was never played.
        assertFalse(this.player(6).getState() == Player.STARTED);
        // This one call stops both 7 and 8.
        this.bank.stop(3);
        assertFalse(this.player(7).getState() == Player.STARTED);
        assertFalse(this.player(8).getState() == Player.STARTED);
    }

    @Test
    public void aSoundPlaysAgainAfterItEnded() throws InterruptedException {
        this.bank.play(4, false);
        // Waits up to 40 × 100 ms for sound 4 to end.
        for (int i = 0; i < 40 && this.player(4).getState() == Player.STARTED; ++i) {
            Thread.sleep(100L);
        }

        assertFalse(this.player(4).getState() == Player.STARTED);
        // Audio reopens a closed player on play, and player() reads the array again, so this
        // checks the reopened player.
        this.bank.play(4, false);
        assertEquals(Player.STARTED, this.player(4).getState());
    }
}
