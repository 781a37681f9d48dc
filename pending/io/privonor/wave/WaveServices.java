package io.privonor.wave;

import android.app.Application;

import io.privonor.wave.internal.WaveLifecycle;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Process-wide holder for the Application and for lazily built services. LazyKt.lazy without a
 * mode is synchronized, so each value is built at most once, on its first getValue(), even under
 * concurrent access.
 */
public final class WaveServices {
  /**
   * Volatile so a value stored by initialize is visible to getApplication on other threads without
   * locking on reads.
   */
  public static volatile Application application = null;
  public static final WaveServices instance = new WaveServices();
  /**
   * Declaration order doesn't decide construction order, because nothing here is built until first
   * read.
   */
  public static final Lazy lazyC = LazyKt.lazy(sw.a);
  public static final Lazy lazyD = LazyKt.lazy(vv.a);
  public static final Lazy lazyE = LazyKt.lazy(Vw.a);
  public static final Lazy lazyF = LazyKt.lazy(Qw.a);
  public static final Lazy lazyG = LazyKt.lazy(Gw.a);
  public static final Lazy lazyH = LazyKt.lazy(iw.a);
  public static final Lazy lazyI = LazyKt.lazy(kw.a);
  public static final Lazy lazyJ = LazyKt.lazy(lw.a);
  public static final Lazy lazyK = LazyKt.lazy(Ww.a);
  public static final Lazy lazyL = LazyKt.lazy(Yv.a);
  public static final Lazy lazyM = LazyKt.lazy(cw.a);
  public static final Lazy lazyN = LazyKt.lazy(Iw.a);
  public static final Lazy lazyO = LazyKt.lazy(hw.a);
  public static final Lazy lazyP = LazyKt.lazy(Iv.a);
  public static final Lazy lazyQ = LazyKt.lazy(nw.a);
  public static final Lazy lazyR = LazyKt.lazy(ow.a);
  public static final Lazy lazyS = LazyKt.lazy(pw.a);
  public static final Lazy lazyT = LazyKt.lazy(bw.a);
  public static final Lazy lazyU = LazyKt.lazy(jw.a);
  public static final Lazy lazyV = LazyKt.lazy(Hw.a);
  public static final Lazy lazyW = LazyKt.lazy(ww.a);
  public static final Lazy lazyX = LazyKt.lazy(dw.a);
  public static final Lazy lazyY = LazyKt.lazy(Pv.a);
  public static final Lazy lazyZ = LazyKt.lazy(Qv.a);
  public static final Lazy lazyA2 = LazyKt.lazy(xw.a);
  public static final Lazy lazyB2 = LazyKt.lazy(Dv.a);
  public static final Lazy lazyC2 = LazyKt.lazy(zw.a);
  public static final Lazy lazyD2 = LazyKt.lazy(Ov.a);
  public static final Lazy lazyE2 = LazyKt.lazy(Jw.a);
  public static final Lazy lazyF2 = LazyKt.lazy(zv.a);
  public static final Lazy lazyG2 = LazyKt.lazy(Cw.a);
  public static final Lazy lazyH2 = LazyKt.lazy(cx.a);
  public static final Lazy lazyI2 = LazyKt.lazy(Uw.a);
  public static final Lazy lazyJ2 = LazyKt.lazy(Uv.a);
  public static final Lazy lazyK2 = LazyKt.lazy(fx.a);
  public static final Lazy lazyL2 = LazyKt.lazy(qw.a);
  public static final Lazy lazyM2 = LazyKt.lazy(uv.a);
  public static final Lazy lazyN2 = LazyKt.lazy(yw.a);
  public static final Lazy lazyO2 = LazyKt.lazy(Lw.a);
  public static final Lazy lazyP2 = LazyKt.lazy(gw.a);
  public static final Lazy lazyQ2 = LazyKt.lazy(ew.a);
  public static final Lazy lazyR2 = LazyKt.lazy(vw.a);
  public static final Lazy lazyS2 = LazyKt.lazy(wv.a);
  public static final Lazy lazyT2 = LazyKt.lazy(Zw.a);
  public static final Lazy lazyU2 = LazyKt.lazy(Nv.a);
  public static final Lazy lazyV2 = LazyKt.lazy(Lv.a);
  public static final Lazy lazyW2 = LazyKt.lazy(mw.a);
  public static final Lazy lazyX2 = LazyKt.lazy(Mw.a);
  public static final Lazy lazyY2 = LazyKt.lazy(Dw.a);
  public static final Lazy lazyZ2 = LazyKt.lazy(Ew.a);
  public static final Lazy lazyA0 = LazyKt.lazy(Mv.a);
  public static final Lazy lazyB0 = LazyKt.lazy(Kv.a);
  public static final Lazy lazyC0 = LazyKt.lazy(rw.a);
  public static final Lazy lazyD0 = LazyKt.lazy(tw.a);
  public static final Lazy lazyE0 = LazyKt.lazy(Av.a);
  public static final Lazy lazyF0 = LazyKt.lazy(Tv.a);
  public static final Lazy lazyG0 = LazyKt.lazy(Rv.a);
  public static final Lazy lazyH0 = LazyKt.lazy(Sv.a);
  public static final Lazy lazyI0 = LazyKt.lazy(yv.a);
  public static final Lazy lazyJ0 = LazyKt.lazy(xv.a);
  public static final Lazy lazyK0 = LazyKt.lazy(ax.a);
  public static final Lazy lazyL0 = LazyKt.lazy(Vv.a);
  /**
   * WaveInitializer.init reads this and casts its value to WaveLifecycle.
   */
  public static final Lazy lifecycle = LazyKt.lazy(hx.a);
  public static final Lazy lazyN0 = LazyKt.lazy(Cv.a);
  public static final Lazy lazyO0 = LazyKt.lazy(Bv.a);
  public static final Lazy lazyP0 = LazyKt.lazy(Bw.a);
  public static final Lazy lazyQ0 = LazyKt.lazy(Aw.a);
  public static final Lazy lazyR0 = LazyKt.lazy(fw.a);
  public static final Lazy lazyS0 = LazyKt.lazy(gx.a);
  public static final Lazy lazyT0 = LazyKt.lazy(ix.a);
  public static final Lazy lazyU0 = LazyKt.lazy(bx.a);
  public static final Lazy lazyV0 = LazyKt.lazy(Hv.a);
  public static final Lazy lazyW0 = LazyKt.lazy(ex.a);
  public static final Lazy lazyX0 = LazyKt.lazy(dx.a);
  public static final Lazy lazyY0 = LazyKt.lazy(Jv.a);
  public static final Lazy lazyZ0 = LazyKt.lazy(Fv.a);
  public static final Lazy lazyA1 = LazyKt.lazy(Gv.a);
  public static final Lazy lazyB1 = LazyKt.lazy(Nw.a);
  public static final Lazy lazyC1 = LazyKt.lazy(Sw.a);
  public static final Lazy lazyD1 = LazyKt.lazy(Rw.a);
  public static final Lazy lazyE1 = LazyKt.lazy(Tw.a);
  public static final Lazy lazyF1 = LazyKt.lazy(uw.a);
  public static final Lazy lazyG1 = LazyKt.lazy(Ow.a);
  public static final Lazy lazyH1 = LazyKt.lazy(Pw.a);
  public static final Lazy lazyI1 = LazyKt.lazy(Xv.a);
  public static final Lazy lazyJ1 = LazyKt.lazy(Wv.a);
  public static final Lazy lazyK1 = LazyKt.lazy(Kw.a);
  public static final Lazy lazyL1 = LazyKt.lazy(Fw.a);
  public static final Lazy lazyM1 = LazyKt.lazy(Xw.a);
  public static final Lazy lazyN1 = LazyKt.lazy(Yw.a);
  public static final Lazy lazyO1 = LazyKt.lazy(Ev.a);
  public static final Lazy lazyP1 = LazyKt.lazy(aw.a);
  public static final Lazy lazyQ1 = LazyKt.lazy(Zv.a);

  /**
   * Throws IllegalStateException until initialize has stored an Application. The field is read
   * once into a local so the check and the return see the same value.
   */
  public static final Application getApplication() {
    Application current = application;
    if (current != null) {
      return current;
    }
    throw new IllegalStateException("Context access before initialization".toString());
  }

  // Always throws a NullPointerException.
  public static WaveLifecycle getLifecycle() {
    throw null;
  }

  /**
   * Only the first call that finds application null takes effect. Later calls are ignored even
   * with a different Application, and passing null leaves the field unset.
   */
  public final void initialize(Application app) {
    if (application == null) {
      // The lock is taken only while the field is null. The second check stops two racing callers
      // from both storing.
      synchronized (this) {
        if (application == null) {
          application = app;
        }
      }
    }
  }
}
