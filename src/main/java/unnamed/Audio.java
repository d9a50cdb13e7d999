package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * MIDI sounds, each loaded from the resource /NAME.mid. Handles count from 1, so 0 plays nothing.
 */
public final class Audio {
    private String[] names = new String[16];
    private int[] volumes = new int[16];
    Player[] players = new Player[16];
    private int count = 0;
    private Player music;

    /**
     * Type and priority are kept for the callers; every sound here is MIDI and may play at once.
     */
    public final int load(String name, int type, int priority, int volume) {
        this.names[++this.count] = name;
        this.volumes[this.count] = volume;
        this.open(this.count);
        return this.count;
    }

    private void open(int handle) {
        try {
            Player player = Manager.createPlayer(
                    this.getClass().getResourceAsStream("/" + this.names[handle] + ".mid"), "audio/midi");
            player.realize();
            ((VolumeControl) player.getControl("VolumeControl")).setLevel(this.volumes[handle]);
            this.players[handle] = player;
        } catch (Exception e) {
        }
    }

    /**
     * Starts that sound from its start. A player closes when its sound ends, so it is opened again.
     */
    public final void play(int handle) {
        if (this.players[handle] != null) {
            if (this.players[handle].getState() == Player.CLOSED) {
                this.open(handle);
            }

            try {
                this.players[handle].stop();
                this.players[handle].setMediaTime(0L);
                this.players[handle].start();
                this.music = this.players[handle];
            } catch (Exception e) {
            }
        }
    }

    public final void stop() {
        for (int i = 1; i <= this.count; ++i) {
            try {
                this.players[i].stop();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stops the sound that was started last.
     */
    public final void stopMusic() {
        try {
            this.music.stop();
        } catch (Exception e) {
        }
    }
}
