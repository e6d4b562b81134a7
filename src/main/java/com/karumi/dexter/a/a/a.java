package com.karumi.dexter.a.a;

import com.karumi.dexter.a.c;
import com.karumi.dexter.d;
import com.karumi.dexter.f;

import java.util.List;

/**
 * Always calls token.a() without looking at the list; error callbacks are ignored.
 */
public class a implements b {
  @Override
  public void a(List<c> permissions, f token) {
    token.a();
  }

  @Override
  public void a(d error) {
          /* No-op */
  }
}
