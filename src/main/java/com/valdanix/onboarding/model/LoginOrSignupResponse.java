package com.valdanix.onboarding.model;

/**
 * The answer to login and enterprise signup: the user's role and, in appResp, the user, team and
 * enterprise that the app keeps, with the token of later calls.
 */
public class LoginOrSignupResponse {
    public Data data;
    public String message;
    public int status;

    public static class Data {
        public boolean is_owner;
        public String role;
        public AppResp appResp;

        public boolean is_owner() {
            return is_owner;
        }

        public static class AppResp {
            public String enterpriseName;
            public String enterpriseId;
            public String teamName;
            public String teamId;
            public String userName;
            public String userId;
            public String userRole;
            public String base64Token;
            public int qualityCheck;
        }
    }
}
