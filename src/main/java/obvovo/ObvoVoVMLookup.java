package obvovo;

import ge.d_2;

import re.a_2;

public abstract class ObvoVoVMLookup implements a_2 {
  public static String getViewModel() {
    // The result is cast to String, so the lookup must return one.
    return (String) d_2.d(ObvoVoVMName.className());
  }
}
