/*
 * Encrypts and decrypts strings through ARIACrypt without throwing: any failure comes back as text
 * starting with "error : ", and decryption turns two known exception messages into readable ones.
 */
package valvivik.aminshahedi;

import anywheresoftware.b4a.BA;

@BA.Author("Example Author")
@BA.ShortName("AriaEncryption")
public class AriaEncryption
{
	public String EncryptString(String txts,String pass)
	{
		try
		{
			
			return ARIACrypt.encrypt(pass, txts);
		}
		catch (Exception e)
		{
			return "error : "+e.getMessage();
		}

	}
	public String DecryptString(String txts,String pass)
	{
		try
		{
			return ARIACrypt.decrypt(pass, txts);
		}
		catch (Exception e)
		{			
            
            String str=e.getMessage();    
            String msg="";
            // String.valueOf turns a null message into "null", so the switch cannot throw; that
            // case reaches default and returns "error : null".
            switch (String.valueOf(str))
            {
            	case "pad block corrupted":
            	{
            		msg="Password is incorrect";
            		break;
            	}
            	case "bad base-64":
            	{
            		msg="Encrypted text is incorrect";
            		break;
            	}
            	default:
            	{
            		msg=e.getMessage();
            		break;
            	}
            }
			return "error : "+msg;
		}
		
		
	}
}
