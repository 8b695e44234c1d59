/*
 * Loads banner ads through the AdLoader base, or, when built with createCached, serves a
 * CachedBanner it already holds without a new request. The cached path runs the banner through
 * processResult with a fresh ErrorHandler and answers the callback directly; otherwise load defers
 * to the superclass. LoaderConfig gives the base its network settings, result processor and format
 * provider, and marks results cacheable.
 */
package com.my.target;

import android.content.Context;

import ads.core.AdProcessor;
import ads.AdProcessors;
import ads.core.CacheConfig;
import ads.CachedBanner;
import ads.core.ErrorHandler;

public final class BannerLoader extends AdLoader {
   /**
    * Null for loaders made by create; when set, load skips the request path.
    */
   public final CachedBanner cachedBanner;

   public BannerLoader(CacheConfig cacheConfig, AdRequest.RequestOptions options, CachedBanner cachedBanner) {
      super(new BannerLoader.LoaderConfig(), cacheConfig, options);
      this.cachedBanner = cachedBanner;
   }

   public static AdLoader create(CacheConfig cacheConfig, AdRequest.RequestOptions options) {
      return new BannerLoader(cacheConfig, options, null);
   }

   public static AdLoader createCached(CachedBanner cachedBanner, CacheConfig cacheConfig, AdRequest.RequestOptions options) {
      return new BannerLoader(cacheConfig, options, cachedBanner);
   }

   @Override
   public void load(AdRequest request, Context context, AdLoader.LoadCallback callback) {
      if (this.cachedBanner != null) {
         ErrorHandler eh = ErrorHandler.create();
         CachedBanner cached = (CachedBanner) this.processResult(this.cachedBanner, eh, context);
         // A null processing result is reported with the handler's error; a non-null one is
         // reported with no error.
         callback.onResult(cached, cached != null ? null : eh.getError());
      } else {
         super.load(request, context, callback);
      }
   }

   public static class LoaderConfig implements AdLoader.LoaderSettings {
      @Override
      public NetworkSettings getRequester() {
         return NetworkSettings.create();
      }

      @Override
      public AdProcessor getLoader() {
         return AdProcessors.create();
      }

      @Override
      public AdFormat getProvider() {
         return ProviderRegistry.create();
      }

      @Override
      public boolean isCacheable() {
         return true;
      }
   }
}
