package io.belriza.sdk.integrity;

public final class R {

  private R() {
  }
}
