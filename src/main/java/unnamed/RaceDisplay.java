/*
 * Runs an animated announcement panel for the match held in RaceState. start fills text slots from
 * the string table and the scores for a given mode and layout. update slides the panel in, holds
 * it at rest until the right buttons arrive, then slides it out and returns a code, and render
 * draws the slots at positions derived from offset. Call start first, then update and render each
 * frame; mode 0 means idle. Layout 2 splits the panel into mirrored halves with their own ready
 * flags, while layouts 0 and 1 use one centred column.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RaceDisplay {
    public RaceState state;
    public boolean playReadySound;
    /**
     * offset is the panel's distance from rest: start sets it to 351, update moves it by speed and
     * clamps it at 0, and reaching limit (352) ends the panel.
     */
    public int offset;
    public int speed;
    public int limit;
    public boolean finished;
    public int mode;
    public int kind;
    public int fontId;
    /**
     * Eleven text slots, read by render as slots 0 to 8 plus header. They stay null until the
     * first start, which blanks them all.
     */
    public String[] texts;
    public String[] scorerNames;
    private String[] leftTexts;
    private String[] rightTexts;
    /**
     * Static, so every instance shares it. Only showPoint assigns it.
     */
    public static String suffix;
    /**
     * leftReady and rightReady record which side of layout 2 pressed its button first; start
     * clears both.
     */
    public boolean leftReady;
    public boolean rightReady;
    public int layout;
    /**
     * header is static too, and start never blanks it. Modes that do not assign it, such as 7, or
     * 8 in layout 2, keep the value from an earlier start or another instance.
     */
    public static String header = "";

    /**
     * leftTexts and rightTexts begin as empty strings; texts stays null until start, and update
     * and render never read it while mode is 0.
     */
    public RaceDisplay(RaceState raceState) {
        this.playReadySound = false;
        this.scorerNames = new String[2];
        this.leftTexts = new String[2];
        this.rightTexts = new String[2];
        this.texts = new String[11];
        this.state = raceState;
        this.mode = 0;

        for (int i = 0; i < 2; ++i) {
            this.leftTexts[i] = "";
            this.rightTexts[i] = "";
        }
    }

    public final boolean start(int mode, int kind, int fontId, SpriteFrame base, int layout) {
        this.mode = mode;
        this.kind = kind;
        this.fontId = fontId;
        this.layout = layout;

        // After an earlier start in modes 1 to 4, scorerNames is the same array as leftTexts or
        // rightTexts, so this loop blanks that array too. The layout switch below refills both
        // arrays for layouts 0 to 2.
        for (int i = 0; i < 2; ++i) {
            this.scorerNames[i] = "";
        }

        for (int i = 0; i < 11; ++i) {
            this.texts[i] = "";
        }

        StringTable strings = Game.getInstance().strings;
        // Slots 4 and 5 default to the digits 4 and 6 wrapped in the two parts of one entry. Mode
        // 7 rewraps them in another entry, and layout 2's update compares against that mode-7
        // form.
        texts[4] = strings.get('\u00c0')[0] + "4" + strings.get('\u00c0')[1];
        texts[5] = strings.get('\u00c0')[0] + "6" + strings.get('\u00c0')[1];

        // Layouts 0 and 1 load the same names, layout 2 uses one pair for both indices, and any
        // other layout leaves both arrays empty.
        switch (layout) {
            case 0:
                leftTexts[0] = strings.get('g')[0];
                rightTexts[0] = strings.get('h')[0];
                leftTexts[1] = strings.get('e')[0];
                rightTexts[1] = strings.get('f')[0];
                break;
            case 1:
                leftTexts[0] = strings.get('g')[0];
                rightTexts[0] = strings.get('h')[0];
                leftTexts[1] = strings.get('e')[0];
                rightTexts[1] = strings.get('f')[0];
                break;
            case 2:
                leftTexts[0] = strings.get('`')[0];
                rightTexts[0] = strings.get('a')[0];
                leftTexts[1] = strings.get('`')[0];
                rightTexts[1] = strings.get('a')[0];
                break;
            default:
                for (int i = 0; i < 2; ++i) {
                    leftTexts[i] = "";
                    rightTexts[i] = "";
                }
        }

        switch (mode) {
            case 1:
            case 2:
                header = strings.get('\u0088')[0];
                // In layout 2, modes 1 and 2 put one entry in texts[6], drawn on the left half,
                // and another in texts[7], drawn on the right; modes 3 and 4 swap them.
                if (this.layout == 2) {
                    texts[6] = strings.get('\u00c2')[0];
                    texts[7] = strings.get('\u0088')[0];
                }

                // This assigns the array itself, not a copy, so scorerNames and rightTexts stay
                // one array until the next start.
                scorerNames = rightTexts;
                showPoint(scorerNames, true);
                break;
            case 3:
            case 4:
                header = strings.get('\u0088')[0];
                if (this.layout == 2) {
                    texts[7] = strings.get('\u00c2')[0];
                    texts[6] = strings.get('\u0088')[0];
                }

                scorerNames = leftTexts;
                showPoint(scorerNames, true);
                break;
            // Modes 5 and 6 play a sound at once, then fill the result time through showResult and
            // the score line through updateSummary. Mode 6 picks sound 7 only in layout 2.
            case 5:
                Game.getInstance().soundBank.play(7, false);
                header = strings.get('\u0086')[0];
                texts[7] = strings.get('\u0086')[0];
                texts[6] = strings.get('\u0087')[0];
                showResult();
                this.updateSummary();
                break;
            case 6:
                if (this.layout == 2) {
                    Game.getInstance().soundBank.play(7, false);
                } else {
                    Game.getInstance().soundBank.play(5, false);
                }

                header = strings.get('\u0087')[0];
                texts[7] = strings.get('\u0087')[0];
                texts[6] = strings.get('\u0086')[0];
                showResult();
                this.updateSummary();
                break;
            case 7:
                texts[1] = strings.get('\u00ba')[0];
                texts[2] = strings.get('\u00ba')[0];
                texts[8] = strings.get('\u00bb')[0];
                texts[4] = strings.get('\u008a')[0] + "4" + strings.get('\u008a')[1];
                texts[5] = strings.get('\u008a')[0] + "6" + strings.get('\u008a')[1];
                break;
            // Mode 8 plays no sound here; update plays sound 4 on its next call.
            case 8:
                playReadySound = true;
                switch (layout) {
                    case 0:
                    case 1:
                        header = strings.get('\u0099')[0];
                        texts[0] = strings.get('\u0098')[0];
                        break;
                    case 2:
                        texts[7] = strings.get('\u0099')[0];
                        texts[6] = strings.get('\u0099')[0];
                }
                break;
            case 9:
                header = strings.get('\u00c6')[0];
                texts[0] = strings.get('\u00c6')[0] + rightTexts[0] + strings.get('\u00c6')[1];
                texts[2] = strings.get('\u00c7')[0];
                Game.getInstance().soundBank.play(6, false);
                break;
            // Mode 10 names a winner only when the scores differ. With teams[1] at 6 and teams[2]
            // at 4, texts[0] uses leftTexts[0] and slots 7 and 6 get the two entries in that
            // order. Any unequal pair where teams[1] is not 6 names rightTexts[0] with the entries
            // swapped, and equal scores use a third entry.
            case 10:
                header = strings.get('\u00c3')[0];
                if (state.teams[1].score != state.teams[2].score) {
                    texts[0] = strings.get('\u00c4')[0]
                            + (state.teams[1].score == 6 ? leftTexts[0] : rightTexts[0])
                            + strings.get('\u00c4')[1];
                    if (state.teams[1].score == 6) {
                        texts[7] = strings.get('\u00c3')[0];
                        texts[6] = strings.get('\u0089')[0];
                    } else {
                        texts[7] = strings.get('\u0089')[0];
                        texts[6] = strings.get('\u00c3')[0];
                    }
                } else {
                    texts[0] = strings.get('\u00c5')[0];
                }

                if (this.layout == 2) {
                    texts[8] = texts[0];
                }
                break;
            default:
                break;
        }

        // From 351 at -44, the eighth update reaches -1 and is clamped to 0. After speed is
        // reversed, the eighth update reaches 352, which meets limit.
        offset = 351;
        speed = -44;
        limit = offset + 1;
        leftReady = false;
        rightReady = false;
        finished = false;
        return true;
    }

    /**
     * Only names[1] is read. The flag picks which of two suffix strings follows that name.
     */
    public final void showPoint(String[] names, boolean black) {
        StringTable strings = Game.getInstance().strings;

        if (black) {
            RaceDisplay.suffix = strings.get('i')[0];
        } else {
            RaceDisplay.suffix = strings.get('j')[0];
        }

        texts[0] = names[1] + " " + RaceDisplay.suffix;
        // kind picks one text shared by slots 1 and 2. Kinds 3 and 4 use the same two entries,
        // swapped by whether mode is 1, and a kind outside 1 to 6 leaves the slots as start
        // blanked them.
        switch (kind) {
            case 1:
                texts[1] = strings.get('b')[0];
                texts[2] = texts[1];
                break;
            case 2:
                texts[1] = strings.get('d')[0];
                texts[2] = texts[1];
                break;
            case 3:
                if (mode == 1) {
                    texts[1] = strings.get('c')[0];
                    texts[2] = texts[1];
                } else {
                    texts[1] = strings.get('}')[0];
                    texts[2] = texts[1];
                }
                break;
            case 4:
                if (mode == 1) {
                    texts[1] = strings.get('}')[0];
                    texts[2] = texts[1];
                } else {
                    texts[1] = strings.get('c')[0];
                    texts[2] = texts[1];
                }
                break;
            case 5:
                texts[1] = strings.get('~')[0];
                texts[2] = texts[1];
                break;
            case 6:
                texts[1] = strings.get('\u007f')[0];
                texts[2] = texts[1];
        }

        // 125000 ms gives 125000 / 60000 = 2 minutes and 125 % 60 = 5 seconds, which pad widens to
        // two characters before the trailing entry.
        texts[3] = state.elapsedMillis / 60000 + ":" + NumberFormat.pad(state.elapsedMillis / 1000 % 60, 2)
                + " " + strings.get('k')[0];
        this.updateSummary();
    }

    /**
     * Unlike showPoint, it does not refresh texts[8]; start calls updateSummary after it.
     */
    public final void showResult() {
        StringTable strings = Game.getInstance().strings;
        texts[0] = strings.get('l')[0];
        texts[3] = state.elapsedMillis / 60000 + ":" + NumberFormat.pad(state.elapsedMillis / 1000 % 60, 2)
                + " " + strings.get('k')[0];
    }

    /**
     * Layout 2 lists teams[1] first with the index-0 names; other layouts list teams[2] first with
     * the index-1 names. Scores of 3 for teams[1] and 5 for teams[2] read rightTexts[1] 5
     * leftTexts[1] 3.
     */
    private void updateSummary() {
        if (layout == 2) {
            texts[8] = leftTexts[0] + " " + state.teams[1].score + " "
                    + rightTexts[0] + " " + state.teams[2].score;
        } else {
            texts[8] = rightTexts[1] + " " + state.teams[2].score + " "
                    + leftTexts[1] + " " + state.teams[1].score;
        }
    }

    /**
     * Returns 0 except on the update where the slide-out reaches limit. There, modes 1 and 3 give
     * 6, 2 gives 1, 4 gives 2, 5 and 6 give 3, 7 gives 5 if finished and otherwise 4, 9 gives 7,
     * and 8 and 10 give 0. Modes 1 to 8 stop the music at that point; 9 and 10 do not.
     */
    public final int update(int axes, int buttons) {
        StringTable strings = Game.getInstance().strings;
        // One-shot sound on the first update after a start that set playReadySound.
        if (playReadySound) {
            Game.getInstance().soundBank.play(4, false);
            playReadySound = false;
        }

        if (mode != 0) {
            offset += speed;
            if (offset >= limit) {
                switch (mode) {
                    case 1:
                        mode = 0;
                        Game.getInstance().audio.stopMusic();
                        return 6;
                    case 2:
                        mode = 0;
                        Game.getInstance().audio.stopMusic();
                        return 1;
                    case 3:
                        mode = 0;
                        Game.getInstance().audio.stopMusic();
                        return 6;
                    case 4:
                        mode = 0;
                        Game.getInstance().audio.stopMusic();
                        return 2;
                    case 5:
                        mode = 0;
                        Game.getInstance().audio.stopMusic();
                        return 3;
                    case 6:
                        mode = 0;
                        Game.getInstance().audio.stopMusic();
                        return 3;
                    case 7:
                        mode = 0;
                        Game.getInstance().audio.stopMusic();
                        if (finished) {
                            return 5;
                        }

                        return 4;
                    case 8:
                        mode = 0;
                        Game.getInstance().audio.stopMusic();
                        break;
                    case 9:
                        mode = 0;
                        return 7;
                    case 10:
                        mode = 0;
                }
            } else if (offset <= 0) {
                offset = 0;
                switch (layout) {
                    case 2:
                        // The first side to press only marks itself ready and rewrites its slot.
                        // The panel leaves when the other side then presses, or when both bits
                        // arrive in one update, since the 512 check runs first and sets leftReady.
                        if ((buttons & 512) != 0) {
                            if (rightReady) {
                                speed = -speed;
                            } else {
                                leftReady = true;
                                texts[4] = strings.get('\u00c1')[0]
                                        + strings.get('a')[0]
                                        + strings.get('\u00c1')[1];
                            }
                        }

                        if ((buttons & 2048) != 0) {
                            if (leftReady) {
                                speed = -speed;
                            } else {
                                rightReady = true;
                                texts[5] = strings.get('\u00c1')[0]
                                        + strings.get('`')[0]
                                        + strings.get('\u00c1')[1];
                            }
                        }

                        // Bit 32 ends the panel with finished set only once the match is over and
                        // texts[4] or texts[5] still holds the form mode 7 gave it, meaning a side
                        // has not pressed ready since that start.
                        if ((buttons & 32) != 0 && state.isMatchOver()
                                && (texts[4].compareTo(strings.get('\u008a')[0]
                                + "4" + strings.get('\u008a')[1]) == 0
                                || texts[5].compareTo(strings.get('\u008a')[0]
                                + "6" + strings.get('\u008a')[1]) == 0)) {
                            finished = true;
                            speed = -speed;
                        }
                        break;
                    default:
                        // Other layouts leave on any bit of the mask 2098192.
                        if ((buttons & 2098192) != 0) {
                            speed = -speed;
                        }
                }
            }
        }

        return 0;
    }

    /**
     * In layout 2 each text sits in a fixed column, at multiples of fontHeight from the left edge
     * in font 2 or mirrored from x 352 in font 1, and slides vertically from y 208 by 2, 3 or 4
     * times offset. In layouts 0 and 1 each row keeps its height and slides horizontally from x
     * 176, alternating sides. Other layouts draw nothing.
     */
    public final void render(Graphics g) {
        StringTable strings = Game.getInstance().strings;
        if (mode != 0) {
            int fontHeight = Game.getInstance().fonts.lineHeight(fontId);
            g.setColor(0xFFFFFF);
            int anchorX;
            int anchorY;
            switch (layout) {
                case 2:
                    anchorY = 208 - offset * 2;
                    Game.getInstance().fonts.drawString(g, 2, texts[6], fontHeight * 5, anchorY, 2);
                    Game.getInstance().fonts.drawString(g, 2, texts[1], fontHeight * 4, 208 + offset * 2, 2);
                    Game.getInstance().fonts.drawString(g, 2, texts[8], fontHeight * 3, 208 - offset * 3, 2);
                    Game.getInstance().fonts.drawString(g, 2, texts[3], fontHeight, 208 + offset * 3, 2);
                    Game.getInstance().fonts.drawString(g, 2, texts[4], 0, 208 - offset * 4, 2);
                    Game.getInstance().fonts.drawString(g, 1, texts[7], 352 - fontHeight * 5, 208 - offset * 2, 2);
                    Game.getInstance().fonts.drawString(g, 1, texts[2], 352 - fontHeight * 4, 208 + offset * 2, 2);
                    Game.getInstance().fonts.drawString(g, 1, texts[8], 352 - fontHeight * 3, 208 - offset * 3, 2);
                    Game.getInstance().fonts.drawString(g, 1, texts[3], 352 - fontHeight, 208 + offset * 3, 2);
                    Game.getInstance().fonts.drawString(g, 1, texts[5], 352, 208 - offset * 4, 2);
                    break;
                case 0:
                case 1:
                    anchorX = 176 - offset * 2;
                    anchorY = 168 + fontHeight * 0;
                    Game.getInstance().fonts.drawString(g, 0, header, anchorX, anchorY, 2);
                    anchorY = 208 + fontHeight * 0;
                    Game.getInstance().fonts.drawString(g, 0, texts[0], anchorX, anchorY, 2);
                    anchorX = 176 + offset * 2;
                    anchorY = 208 + fontHeight * 1;
                    Game.getInstance().fonts.drawString(g, 0, texts[2], anchorX, anchorY, 2);
                    anchorX = 176 - offset * 3;
                    anchorY = 208 + fontHeight * 2;
                    Game.getInstance().fonts.drawString(g, 0, texts[8], anchorX, anchorY, 2);
                    anchorX = 176 + offset * 3;
                    anchorY = 208 + fontHeight * 4;
                    Game.getInstance().fonts.drawString(g, 0, texts[3], anchorX, anchorY, 2);
                    // The bottom-left prompt appears only while the panel is at rest, at offset 0.
                    if (offset == 0) {
                        anchorY = 416 - fontHeight;
                        Game.getInstance().fonts.drawString(g, 0, strings.get('m')[0], 0, anchorY, 1);
                    }
            }
        }
    }

    /**
     * True from start until update ends the slide-out; a start with mode 0 leaves it false.
     */
    public final boolean isActive() {
        return this.mode != 0;
    }
}
