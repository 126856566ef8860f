package unnamed;

public final class RewardedAdTypeProvider implements Supplier {
    public final AtProvider provider;

    public RewardedAdTypeProvider(AtProvider provider) {
        this.provider = provider;
    }

    /**
     * The provider must be a RegistryHelper, since any other type fails the cast. The format is
     * read from its current request on every call.
     */
    @Override
    public final Object get() {
        final AdType adType;
        // Format 3 is served as a rewarded interstitial, everything else as a rewarded video.
        if (((RegistryHelper) provider).current().request.format == 3) {
            adType = AdType.REWARDED_INTERSTITIAL;
        } else {
            adType = AdType.REWARD_BASED_VIDEO_AD;
        }
        FutureUtils.checkNotNull(adType);
        return adType;
    }
}
