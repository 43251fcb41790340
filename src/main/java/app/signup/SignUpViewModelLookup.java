package app.signup;

public abstract class SignUpViewModelLookup implements re.a_2 {

    public static String getViewModelKey() {
        return (String) ge.d_2.d(SignUpViewModelName.getViewModelName());
    }
}
