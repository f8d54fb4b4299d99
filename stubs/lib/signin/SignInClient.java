// Stand-in for the social sign-in service, which is not rebuilt here: signIn answers at once with
// the profile of the person signed in on this device (id, name, email, gender). The profile is a
// local one unless a caller sets another.
package signin;

public class SignInClient {

    public static class Profile {
        public final String id, name, email, gender;

        public Profile(String id, String name, String email, String gender) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.gender = gender;
        }
    }

    public interface Callback {
        void onSuccess(Profile profile);
    }

    private static Profile profile = new Profile("local-player", "Local Player", "player@localhost", "");

    public static void setProfile(Profile signedIn) {
        profile = signedIn;
    }

    public static void signIn(Callback callback) {
        callback.onSuccess(profile);
    }
}
