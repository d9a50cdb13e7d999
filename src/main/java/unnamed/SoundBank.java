/*
 * Loads seven named sounds once into fixed slots of an 11-entry handle table through the shared
 * audio object, passing 40, 60 or 100 as the last argument. play starts the handle in a slot, and
 * stop calls the audio object's stop.
 */
package unnamed;

public final class SoundBank {
    public int[] soundHandles = new int[11];

    public SoundBank() {
        soundHandles[3] = Game.getInstance().audio.load("menu", 2, 0, 40);
        soundHandles[4] = Game.getInstance().audio.load("getready", 2, 0, 40);
        soundHandles[5] = Game.getInstance().audio.load("lose", 2, 0, 40);
        soundHandles[6] = Game.getInstance().audio.load("champion", 2, 0, 40);
        soundHandles[7] = Game.getInstance().audio.load("victory", 2, 0, 40);
        soundHandles[8] = Game.getInstance().audio.load("fx07", 2, 0, 100);
        soundHandles[10] = Game.getInstance().audio.load("pickup", 2, 0, 60);
    }

    /**
     * Indexes outside 0..10 do nothing. Otherwise the calling thread sleeps 100 ms after starting
     * the sound, and any exception from the sleep is ignored.
     */
    public final void play(int sfxId, boolean flag) {
        if (sfxId >= 0 && sfxId < 11) {
            Game.getInstance().audio.play(this.soundHandles[sfxId]);
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
            }

        }
    }

    public final void stop(int sfxId) {
        Game.getInstance().audio.stop();
    }
}
