// Stand-in for the engine's Actions factory (obfuscated name): timed actions interpolate linearly.
package k1;

import j1.b_2;

public class a_2 {
    /**
     * Unlike libGDX's TemporalAction, this always interpolates linearly and has no end() step or
     * reverse flag.
     */
    private abstract static class Timed extends j1.a_2 {
        private final float duration;
        private float time;
        private boolean began;

        Timed(float duration) {
            this.duration = duration;
        }

        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                begin(actor);
            }
            time += delta;
            update(actor, duration <= 0 ? 1 : Math.min(1, time / duration));
            return time >= duration;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
        }

        void begin(b_2 actor) {
        }

        void update(b_2 actor, float done) {
        }
    }

    private static class Several extends j1.a_2 {
        private final j1.a_2[] parts;
        private final boolean inSequence;
        private int index;

        Several(boolean inSequence, j1.a_2... parts) {
            this.inSequence = inSequence;
            this.parts = parts;
        }

        @Override
        public void setActor(b_2 actor) {
            super.setActor(actor);
            for (j1.a_2 part : parts) {
                part.setActor(actor);
            }
        }

        @Override
        public boolean act(float delta) {
            if (inSequence) {
                if (index < parts.length && parts[index].act(delta)) {
                    index++;
                }
                return index >= parts.length;
            }
            // Every part is acted again on each call, even after all have finished. libGDX's
            // ParallelAction instead records completion and then returns true without acting.
            boolean done = true;
            for (j1.a_2 part : parts) {
                done &= part.act(delta);
            }
            return done;
        }

        @Override
        public void restart() {
            index = 0;
            for (j1.a_2 part : parts) {
                part.restart();
            }
        }
    }

    /** sequence */
    public static j1.a_2 p(j1.a_2 first, j1.a_2 second) {
        return new Several(true, first, second);
    }

    /** parallel */
    public static j1.a_2 k(j1.a_2 first, j1.a_2 second) {
        return new Several(false, first, second);
    }

    /** delay */
    public static j1.a_2 c(float duration) {
        return new Timed(duration) {
        };
    }

    /** run */
    public static j1.a_2 l(Runnable runnable) {
        return new Timed(0) {
            @Override
            void begin(b_2 actor) {
                runnable.run();
            }
        };
    }

    /** forever: restarts the action each time it ends. */
    public static j1.a_2 f(j1.a_2 action) {
        return new Several(true, action) {
            @Override
            public boolean act(float delta) {
                if (super.act(delta)) {
                    restart();
                }
                return false;
            }
        };
    }

    /** moveTo(x, y, duration): bottom-left corner to (x, y). */
    public static j1.a_2 g(float x, float y, float duration) {
        return i(x, y, 12, duration);
    }

    /** moveToAligned(x, y, align, duration): the aligned point to (x, y). */
    public static j1.a_2 i(float x, float y, int align, float duration) {
        return new Timed(duration) {
            private float startX, startY, endX, endY;

            @Override
            void begin(b_2 actor) {
                startX = actor.P();
                startY = actor.R();
                endX = x - (actor.Q(align) - startX);
                endY = y - (actor.S(align) - startY);
            }

            @Override
            void update(b_2 actor, float done) {
                actor.r0(startX + (endX - startX) * done, startY + (endY - startY) * done);
            }
        };
    }

    /** scaleTo(x, y, duration) */
    public static j1.a_2 n(float x, float y, float duration) {
        return new Timed(duration) {
            private float startX, startY;

            @Override
            void begin(b_2 actor) {
                startX = actor.getScaleX();
                startY = actor.getScaleY();
            }

            @Override
            void update(b_2 actor, float done) {
                actor.setScale(startX + (x - startX) * done, startY + (y - startY) * done);
            }
        };
    }

    /** fadeIn */
    public static j1.a_2 d(float duration) {
        return fade(1, duration);
    }

    /** fadeOut */
    public static j1.a_2 e(float duration) {
        return fade(0, duration);
    }

    private static j1.a_2 fade(float alpha, float duration) {
        return new Timed(duration) {
            private float start;

            @Override
            void begin(b_2 actor) {
                start = actor.getColor().a;
            }

            @Override
            void update(b_2 actor, float done) {
                actor.getColor().a = start + (alpha - start) * done;
            }
        };
    }
}
