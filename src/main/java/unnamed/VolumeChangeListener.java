/*
 * Passes mute changes to a MuteListener only while the FORWARD_MUTE_CHANGES flag is on. The flag
 * is read on every call, so turning it on or off takes effect at the next change.
 */
package unnamed;

public final class VolumeChangeListener implements MuteChangeObserver {
    public final MuteListener listener;

    public VolumeChangeListener(MuteListener target) {
        this.listener = target;
    }

    @Override
    public final void onMuteChanged(boolean bool) {
        if (((Boolean) FlagConfig.instance.values.get(Flags.FORWARD_MUTE_CHANGES)).booleanValue()) {
            this.listener.setMuted(bool);
        }
    }
}
